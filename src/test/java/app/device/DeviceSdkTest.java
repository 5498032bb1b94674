/*
 * Robolectric tests of the device SDK: they start a FingerprintSource or the ProviderHolder
 * service, then read each probe's value through the graph's map of value providers, keyed by probe
 * class. Permissions, the audio mode, phone-state broadcasts and telephony state are set through
 * Robolectric shadows before a read, so each assertion traces one branch of a probe. Times are
 * passed as Dates some minutes in the past to land on either side of the probes' fifteen-minute
 * window.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

@RunWith(RobolectricTestRunner.class)
public class DeviceSdkTest {
  private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
  private final Application app = RuntimeEnvironment.getApplication();
  private final FingerprintSource source = new FingerprintSource();

  /**
   * Reading a value goes through getFingerprint, so it throws FingerprintGeneralException unless
   * the source was initialized first.
   */
  private Object value(Class<?> probe) {
    return source.getFingerprint().getGraph().getValueProviders().get(probe).getValue();
  }

  private void broadcast(Intent intent) {
    app.sendBroadcast(intent);
    // Idling the main looper runs the receivers the broadcast reached before the next assertion
    // reads a probe.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent phoneState(String state) {
    return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
  }

  private void setAudioMode(int mode) {
    app.getSystemService(AudioManager.class).setMode(mode);
  }

  private void grant(boolean granted, String... permissions) {
    if (granted) {
      shadowOf(app).grantPermissions(permissions);
    } else {
      shadowOf(app).denyPermissions(permissions);
    }
  }

  // The jobs, from the SDK's start.

  @Test
  public void providerHolderGivesOneServiceThatInitializeMakesReady() {
    FingerprintService service = ProviderHolder.getInstance();
    assertSame(service, ProviderHolder.getInstance());

    assertTrue(service.initialize(app));
    assertTrue(service.isReady());
    Fingerprint fingerprint = service.getFingerprint();
    // A second initialize also returns true and keeps the same Fingerprint, while the footer,
    // session and recorder are built anew on every call.
    assertTrue(service.initialize(app));
    assertSame(fingerprint, service.getFingerprint());
    assertNotSame(service.getFooter(app), service.getFooter(app));
    assertNotSame(service.getSession(), service.getSession());
    assertNotSame(service.getRecorder(), service.getRecorder());
  }

  @Test
  public void getFingerprintThrowsUntilInitialized() {
    assertFalse(source.isReady());
    assertThrows(FingerprintGeneralException.class, source::getFingerprint);
  }

  @Test
  public void initializeKeepsOneGraphWhoseMapHoldsEachParameter() {
    source.initialize(app);
    SdkGraph graph = source.getFingerprint().getGraph();

    // Six entries: the five probe classes these tests read plus one under Object.class.
    assertEquals(6, graph.getValueProviders().size());
    // Two lookups give the same provider, so a probe's state, such as the broadcasts it has seen,
    // persists across reads.
    assertSame(graph.getValueProviders().get(CallStateProbe.class), graph.getValueProviders().get(CallStateProbe.class));
    assertEquals("", value(Object.class));
    assertEquals(String.valueOf(Build.VERSION.SDK_INT), value(SdkVersionProbe.class));
    ProbeBase<?> locationHash = (ProbeBase<?>) graph.getValueProviders().get(LocationHashProbe.class);
    assertNull(locationHash.getValue());
    // With no value, LocationHashProbe describes itself by its identity hash code as text.
    assertEquals(String.valueOf(locationHash.hashCode()), locationHash.describe());
  }

  @Test
  public void bootCountIsReadOrNotFound() {
    source.initialize(app);
    assertNull(value(BootCountProbe.class));

    // Before the setting exists the probe yields null; after 7 is written to the global boot count
    // it reads back 7.
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.BOOT_COUNT, 7);
    assertEquals(7, value(BootCountProbe.class));
  }

  @Test
  public void phoneStateBroadcastsReachTheCallProbesOnlyWithPermission() {
    grant(true, Manifest.permission.READ_PHONE_STATE);
    source.initialize(app);
    // With READ_PHONE_STATE granted, a ringing broadcast sets both call probes to 1.
    broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
    assertEquals(1, value(CallStateProbe.class));
    assertEquals(1, value(CallDirectionProbe.class));

    broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
    assertEquals(2, value(CallDirectionProbe.class));
    // The idle broadcast that follows the outgoing call brings the direction back from 2 to 1
    // rather than to 0.
    broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
    assertEquals(1, value(CallDirectionProbe.class));

    // A fresh source initialized while the permission is denied receives the same ringing
    // broadcast, yet its call state stays 0.
    FingerprintSource denied = new FingerprintSource();
    grant(false, Manifest.permission.READ_PHONE_STATE);
    denied.initialize(app);
    broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
    assertEquals(0, denied.getFingerprint().getGraph().getValueProviders().get(CallStateProbe.class).getValue());
  }

  @Test
  public void serviceStateIsReadDirectlyWithBothPermissions() {
    ServiceState state = new ServiceState();
    TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
    shadowOf(telephony).setServiceState(state);
    shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    // With both permissions and an absent SIM, the fetcher returns the telephony state it was
    // given rather than waiting on a listener.
    grant(true, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);

    assertSame(state, new ServiceStateFetcher(app, telephony).getServiceState());
  }

  // The branches that the jobs rest on.

  @Test
  public void withoutPermissionsServiceStateComesFromTheListenerUnlessTheSimIsAbsent() {
    TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
    grant(false, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    long start = System.currentTimeMillis();
    // Denied both permissions and with no state set, the fetch returns null only after waiting at
    // least 900 ms.
    assertNull(new ServiceStateFetcher(app, telephony).getServiceState());
    assertTrue(System.currentTimeMillis() - start >= 900);

    ServiceState state = new ServiceState();
    shadowOf(telephony).setServiceState(state);
    ServiceStateFetcher fetcher = new ServiceStateFetcher(app, telephony);
    assertSame(state, fetcher.getServiceState());
    // Within a second the state received is reused; after it a new listener fetches one.
    Object listener = shadowOf(telephony).getLastTelephonyCallback();
    assertSame(state, fetcher.getServiceState());
    assertSame(listener, shadowOf(telephony).getLastTelephonyCallback());
    // The test reaches the end of the window by zeroing the private field through reflection
    // instead of waiting a second.
    ReflectionHelpers.setField(fetcher, "lastUpdateMillis", 0L);
    fetcher.getServiceState();
    assertNotSame(listener, shadowOf(telephony).getLastTelephonyCallback());

    shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    // Once the SIM is reported absent, a new fetcher without permissions returns null even though
    // a state is set.
    assertNull(new ServiceStateFetcher(app, telephony).getServiceState());
  }

  @Test
  public void callDirectionReadsTheAudioModeThenTheCacheWithinFifteenMinutes() {
    CallDirectionProbe probe = new CallDirectionProbe(app);
    // With no call recorded, normal audio mode gives 0 and ringtone mode gives 1.
    assertEquals(0, (int) probe.getValue());
    setAudioMode(AudioManager.MODE_RINGTONE);
    assertEquals(1, (int) probe.getValue());

    probe = new CallDirectionProbe(app);
    probe.onCallOffhook(new Date());
    setAudioMode(AudioManager.MODE_IN_CALL);
    grant(false, Manifest.permission.READ_PHONE_STATE);
    // After an offhook, in-call mode without permission gives 1; granting the permission and
    // recording another offhook gives 2.
    assertEquals(1, (int) probe.getValue());
    probe.onCallOffhook(new Date());
    grant(true, Manifest.permission.READ_PHONE_STATE);
    assertEquals(2, (int) probe.getValue());

    setAudioMode(AudioManager.MODE_NORMAL);
    // Back in normal mode the cached 2 still holds for an offhook 14 minutes old, and drops to 0
    // at 16 minutes.
    probe.onCallOffhook(new Date(System.currentTimeMillis() - 14 * MINUTE));
    assertEquals(2, (int) probe.getValue());
    probe.onCallOffhook(new Date(System.currentTimeMillis() - 16 * MINUTE));
    assertEquals(0, (int) probe.getValue());
  }

  @Test
  public void callStateFallsBackToThreeWhichIsNeverCached() {
    CallStateProbe probe = new CallStateProbe(app);
    setAudioMode(AudioManager.MODE_IN_CALL);
    // In-call audio mode alone gives 2.
    assertEquals(2, (int) probe.getValue());
    setAudioMode(AudioManager.MODE_NORMAL);

    probe.onCallStateChanged(new Date(System.currentTimeMillis() - 16 * MINUTE));
    grant(false, Manifest.permission.READ_PHONE_STATE);
    // Without permission and with the last change 16 minutes back, the value falls back to 3;
    // granting the permission gives 1.
    assertEquals(3, (int) probe.getValue());
    grant(true, Manifest.permission.READ_PHONE_STATE);
    assertEquals(1, (int) probe.getValue());

    // A call that ended a minute ago is idle; one that ended past the window is unknown.
    probe.onCallEnded(new Date(System.currentTimeMillis() - MINUTE));
    assertEquals(0, (int) probe.getValue());
    probe.onCallEnded(new Date(System.currentTimeMillis() - 16 * MINUTE));
    assertEquals(3, (int) probe.getValue());

    probe.onCallStateChanged(new Date(System.currentTimeMillis() - 14 * MINUTE));
    grant(false, Manifest.permission.READ_PHONE_STATE);
    // A state change 14 minutes back is inside the window, so without permission the probe returns
    // 0 here rather than the fallback 3.
    assertEquals(0, (int) probe.getValue());
  }
}
