/*
 * Robolectric tests that run the video package as an app would: a real activity is set up, a React
 * context is resumed on it, and the tests take the package's first native module and first view
 * manager from it. Views are mounted through the view manager with a source, a key and a rate. The
 * tests then push props, clicks, touches, sensor events and lifecycle steps through those views.
 * Results are read from the speed the shadow player was given, from the overlay window's layout
 * params, and from the event names the two JS module listeners collect. Posted work runs only when
 * idle() moves the main looper clock, so each step that posts work is followed by a set number of
 * milliseconds.
 */
package com.brentvatne.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brentvatne.exoplayer.AnimatorHelper;
import com.brentvatne.exoplayer.ExoPlayerView;
import com.brentvatne.exoplayer.ReactExoplayerView;
import com.brentvatne.exoplayer.Utils;
import com.brentvatne.exoplayer.ViewCoordinator;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The qualifiers give a 1080 by 2340 dp screen, and every overlay position and size asserted below
 * is worked out from these two numbers, for example a width of 1080 - 50.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2340dp", shadows = RNCVideoPackageTest.SpeedShadow.class)
public class RNCVideoPackageTest {
  static {
    // Robolectric creates, binds and destroys the manifest's services as Android does.
    System.setProperty("robolectric.bindRealServices", "true");
  }

  /**
   * setUp registers this source with the shadow media player, so each mounted view can prepare it
   * without a network.
   */
  private static final String URI = "https://example.com/a.mp4";
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Names of device events, in the order they were emitted; payloads holds each event's data at
   * the same index.
   */
  private final List<String> events = new ArrayList<>();
  private final List<Object> payloads = new ArrayList<>();
  /**
   * View events recorded as "tag name", for example "1 onReady" for the view created with tag 1.
   */
  private final List<String> viewEvents = new ArrayList<>();
  private ActivityController<RNVReactActivity> controller;
  private ReactApplicationContext reactContext;
  private RNCVideoModule module;
  private RNCVideoViewManager viewManager;

  /** Records the speed that the MediaPlayer is given. */
  @Implements(MediaPlayer.class)
  public static class SpeedShadow extends ShadowMediaPlayer {
    /**
     * Static because each player gets its own shadow, so the last speed set by any player wins;
     * setUp clears it, since a static value would otherwise carry over from an earlier test.
     */
    static float speed;

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
      // Only the speed is kept; nothing else in the params is passed on to the shadow player.
      speed = params.getSpeed();
    }
  }

  @Before
  public void setUp() {
    // Zero means "no speed set yet", so the rate checks below see only speeds set in this test.
    SpeedShadow.speed = 0;
    // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, which the state later
    // reports as a duration of 5.0 seconds.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URI), new ShadowMediaPlayer.MediaInfo(5000, 0));
    // setup() takes the activity through create, start and resume, so it already has a window when
    // views are attached.
    controller = Robolectric.buildActivity(RNVReactActivity.class).setup();
    reactContext = new ReactApplicationContext(controller.get());
    // Resuming the host makes this activity the context's current activity, which the module uses
    // to start the overlay settings screen.
    reactContext.onHostResume(controller.get());
    // Device events keep both the name and the data, so tests can check payloads such as the
    // unique key.
    reactContext.addJSModuleListener(RCTDeviceEventEmitter.class, (name, data) -> {
      events.add(name);
      payloads.add(data);
    });
    reactContext.addJSModuleListener(RCTEventEmitter.class, (tag, name, data) -> viewEvents.add(tag + " " + name));
    RNCVideoPackage reactPackage = new RNCVideoPackage();
    // Index 0 is cast directly, so these tests depend on the package listing this module and this
    // view manager first.
    module = (RNCVideoModule) reactPackage.createNativeModules(reactContext).get(0);
    viewManager = (RNCVideoViewManager) reactPackage.createViewManagers(reactContext).get(0);
  }

  private static void idle(long millis) {
    // Runs every main-looper task that falls due while the clock advances by millis, including
    // delayed posts and animation frames.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Mounts a player the way JS would: create with a tag, set src, uniqueKey and a rate of 1.5,
   * attach as the content view, then idle 10 ms so the player can prepare. The uniqueKey is what
   * the module looks players up by and what the picture-in-picture restore matches on.
   */
  private ViewCoordinator mount(int tag, String uniqueKey) {
    ViewCoordinator view = viewManager.createView(tag, new ThemedReactContext(reactContext, controller.get()));
    WritableNativeMap src = new WritableNativeMap();
    src.putString("uri", URI);
    viewManager.updateProperties(view, Map.of("src", src, "uniqueKey", uniqueKey, "rate", 1.5));
    controller.get().setContentView(view);
    idle(10);
    return view;
  }

  private static MotionEvent touch(int action, float... xy) {
    // Coordinates come in x, y pairs, one pair per pointer; for example
    // touch(ACTION_POINTER_2_DOWN, 100, 300, 900, 300) builds two pointers with ids 0 and 1, 800
    // apart.
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
    for (int i = 0; i < properties.length; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    // Down time and event time are both 0, and x and y precision are 1, so the event carries only
    // the action and the pointer data.
    return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  private static void gesture(View picture, MotionEvent... motionEvents) {
    for (MotionEvent event : motionEvents) {
      // Events are dispatched in the order given, so a single call can replay a whole down, move,
      // up sequence.
      picture.dispatchTouchEvent(event);
    }
  }

  private static WindowManager.LayoutParams window(View picture) {
    // The overlay sits in its own window, so the root view's params are the WindowManager params
    // whose x, y, width and height the overlay moves.
    return (WindowManager.LayoutParams) picture.getRootView().getLayoutParams();
  }

  /** Puts the view into picture-in-picture and gives its picture, now in the overlay. */
  private ExoPlayerView pictureInPicture(ViewCoordinator view) {
    // The picture is taken before the switch because the switch moves it out of the player view
    // into the overlay.
    ExoPlayerView picture = (ExoPlayerView) view.getPlayerView().getChildAt(0);
    viewManager.updateProperties(view, Map.of("pictureInPicture", true));
    idle(10);
    return picture;
  }

  /**
   * Each resolved value is appended to the list, so a test can check several calls in order; a
   * reject fails the test with its message.
   */
  private static Promise promise(List<Object> resolved) {
    return new Promise() {
      @Override
      public void resolve(Object value) {
        resolved.add(value);
      }

      @Override
      public void reject(String code, String message) {
        throw new AssertionError(message);
      }
    };
  }

  /**
   * Registers a Main activity with a MAIN/LAUNCHER filter, so the package manager can resolve a
   * launch intent for packageName.
   */
  private void addLauncher(String packageName) {
    ComponentName main = new ComponentName(packageName, packageName + ".Main");
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
  }

  // The module

  @Test
  public void moduleReadsTheOverlayPermissionAndOpensItsSettings() {
    List<Object> resolved = new ArrayList<>();
    Promise promise = promise(resolved);
    // Overlays are not allowed by default, so the first check resolves false and the one after
    // setCanDrawOverlays(true) resolves true.
    module.checkPictureInPictureIsGranted(promise);
    ShadowSettings.setCanDrawOverlays(true);
    module.checkPictureInPictureIsGranted(promise);
    assertEquals(List.of(false, true), resolved);

    module.openManageOverlaySettings();
    var started = shadowOf(controller.get()).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.getAction());
    // The settings intent is aimed at this app through a "package:" URI built from the app's
    // package name, and it is started for a result with request code 1.
    assertEquals("package:com.brentvatne.react", started.intent.getDataString());
    assertEquals(1, started.requestCode);
  }

  @Test
  public void moduleFindsPlayersByKeyInAnyCaseAndSetsTheirRate() {
    mount(1, "Key1");
    List<Object> resolved = new ArrayList<>();
    Promise promise = promise(resolved);
    // The lookup ignores case, so "KEY1" finds the player mounted as "Key1"; an unknown key
    // resolves null instead of rejecting.
    module.getPlayerState("KEY1", promise);
    module.getPlayerState("other", promise);
    assertEquals("Key1", ((ReadableMap) resolved.get(0)).getString("uniqueKey"));
    assertNull(resolved.get(1));
    // getHolderState calls back with an array holding one entry per mounted player; here there is
    // one.
    module.getHolderState(args -> resolved.add(args[0]));
    assertEquals(1, ((ReadableArray) resolved.get(2)).size());

    WritableNativeMap props = new WritableNativeMap();
    props.putDouble("rate", 2);
    // setNativeProps posts the rate change, so the speed stays 1.5 until the looper runs; only
    // after idle(1) does it become 2.
    module.setNativeProps("key1", props, args -> { });
    assertEquals(1.5f, SpeedShadow.speed, 0);
    idle(1);
    assertEquals(2f, SpeedShadow.speed, 0);
  }

  // The view

  @Test
  public void propsReachThePlayerAndItsStateShowsThePlayback() {
    ViewCoordinator view = mount(1, "k");
    // With the 10 ms of mount, 1500 ms of clock have passed, so the position is about 1.5 seconds.
    idle(1490);
    WritableMap state = Utils.getPlayerState(view.getPlayerView());
    assertEquals(URI, state.getString("source"));
    assertEquals(1.5, state.getDouble("position"), 0.05);
    assertEquals(5.0, state.getDouble("duration"), 0);
    assertFalse(state.getBoolean("pause"));
    assertEquals(1.5f, SpeedShadow.speed, 0);
    assertTrue(viewEvents.contains("1 onReady"));

    // While paused, another 1000 ms passes without the position moving from 1.5.
    viewManager.updateProperties(view, Map.of("paused", true));
    idle(1000);
    state = Utils.getPlayerState(view.getPlayerView());
    assertTrue(state.getBoolean("pause"));
    assertEquals(1.5, state.getDouble("position"), 0.05);
  }

  @Test
  public void aKeyStillInPictureInPictureIsRestoredIntoTheNewView() {
    // The player is kept so the test can check that the same instance shows up again later.
    ViewCoordinator first = mount(1, "k");
    ReactExoplayerView player = first.getPlayerView();
    pictureInPicture(first);
    // Dropping a view whose player is in picture-in-picture detaches the player from it instead of
    // releasing it, so the view reports no player afterwards.
    viewManager.onDropViewInstance(first);
    assertNull(first.getPlayerView());
    // Mounting a new view with the same key adopts that player, emits onReady for the new tag, and
    // reports the player as not unmounted.
    ViewCoordinator second = mount(2, "k");
    assertSame(player, second.getPlayerView());
    assertTrue(viewEvents.contains("2 onReady"));
    assertFalse(Utils.getPlayerState(second.getPlayerView()).getBoolean("unmounted"));
  }

  // Picture-in-picture

  @Test
  public void pictureInPictureMovesThePlayerIntoTheOverlayAndBack() {
    ViewCoordinator view = mount(1, "k");
    // Robolectric's player reports no video size by itself: hand a 640x360 one to its listener.
    MediaPlayer player = ReflectionHelpers.getField(view.getPlayerView(), "player");
    ReflectionHelpers.<MediaPlayer.OnVideoSizeChangedListener>getField(player, "mOnVideoSizeChangedListener")
        .onVideoSizeChanged(player, 640, 360);
    ExoPlayerView picture = pictureInPicture(view);
    // In picture-in-picture the picture's parent is the overlay's playerContainer.
    assertEquals(R.id.playerContainer, ((View) picture.getParent()).getId());
    WindowManager.LayoutParams window = window(picture);
    // With a 640x360 video the overlay keeps a 25 margin: x is 25 and width is 1080 - 50 = 1030.
    // Height is round(1080 * 360 / 640) = round(607.5) = 608, and the bottom edge sits at 2340 -
    // 25 = 2315, so y is 1707.
    assertEquals(25, window.x);
    assertEquals(1080 - 50, window.width);
    assertEquals(Math.round(1080 * 0.5625), window.height);
    assertEquals(2340 - 25, window.y + window.height);
    assertTrue(Utils.getPlayerState(view.getPlayerView()).getBoolean("pictureInPicture"));

    // Turning the prop off returns the picture to the player view once the 300 ms of idle have
    // run.
    viewManager.updateProperties(view, Map.of("pictureInPicture", false));
    idle(300);
    assertSame(view.getPlayerView(), picture.getParent());
  }

  @Test
  public void closeButtonEndsPictureInPicture() {
    ViewCoordinator view = mount(1, "k");
    ExoPlayerView picture = pictureInPicture(view);
    // The close button emits onClosePictureInPicture with null data and, after 300 ms, puts the
    // picture back in the player view.
    picture.findViewById(R.id.closePipBtn).performClick();
    idle(300);
    assertEquals(List.of("onClosePictureInPicture"), events);
    assertNull(payloads.get(0));
    assertSame(view.getPlayerView(), picture.getParent());
  }

  @Test
  public void backToVideoButtonBringsTheAppToTheFront() {
    // The app's own package needs a launch intent for the back-to-video button to bring it to the
    // front.
    addLauncher(app.getPackageName());
    ViewCoordinator view = mount(1, "k");
    ExoPlayerView picture = pictureInPicture(view);
    picture.findViewById(R.id.fullModePipBtn).performClick();
    idle(300);
    assertEquals(List.of("onBackToVideo"), events);
    // The onBackToVideo payload carries the player's uniqueKey, and the started activity belongs
    // to the app's package.
    assertEquals("k", ((ReadableMap) payloads.get(0)).getString("uniqueKey"));
    assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    assertSame(view.getPlayerView(), picture.getParent());
  }

  @Test
  public void dragMovesTheOverlayReleaseSnapsItAndATapReportsTheState() {
    ExoPlayerView picture = pictureInPicture(mount(1, "k"));
    // The window follows the finger's movement: from (100, 300) to (90, 200) is (-10, -100), so x
    // goes from 25 to 15 and y from 1817 to 1717.
    gesture(picture, touch(MotionEvent.ACTION_DOWN, 100, 300), touch(MotionEvent.ACTION_MOVE, 90, 200));
    assertEquals(15, window(picture).x);
    assertEquals(1817 - 100, window(picture).y);
    // Lifting the finger starts an animated snap that ends at x 50 on the left side within 300 ms.
    gesture(picture, touch(MotionEvent.ACTION_UP, 90, 200));
    idle(300);
    assertEquals(50, window(picture).x);
    // A down and an up only 2 px apart count as a tap; by this point the only device events are
    // two onChangePlayerState entries.
    gesture(picture, touch(MotionEvent.ACTION_DOWN, 100, 300), touch(MotionEvent.ACTION_UP, 102, 300));
    assertEquals(List.of("onChangePlayerState", "onChangePlayerState"), events);
  }

  @Test
  public void pinchKeepsItsLimitsAndReleaseSnapsToTheNearerEdge() {
    ExoPlayerView picture = pictureInPicture(mount(1, "k"));
    // The second pointer goes down 800 px from the first, and this distance is the baseline for
    // the pinch.
    gesture(picture, touch(MotionEvent.ACTION_DOWN, 100, 300), touch(MotionEvent.ACTION_POINTER_2_DOWN, 100, 300, 900, 300));
    // 1030 + 300 is past 130% of the largest width (980), 1030 - 700 below 70% of the smallest (600)
    gesture(picture, touch(MotionEvent.ACTION_MOVE, 100, 300, 1200, 300), touch(MotionEvent.ACTION_MOVE, 100, 300, 200, 300));
    // Both moves past the limits are refused rather than clamped, so the width stays at 1030.
    assertEquals(1030, window(picture).width);
    gesture(picture, touch(MotionEvent.ACTION_MOVE, 100, 300, 500, 300));
    // At 400 apart the fingers are 400 closer than the 800 baseline, so the width becomes 1030 -
    // 400 = 630, which is inside both limits.
    assertEquals(630, window(picture).width);
    gesture(picture, touch(MotionEvent.ACTION_POINTER_2_UP, 100, 300, 200, 300), touch(MotionEvent.ACTION_UP, 100, 300));
    idle(600);
    // After both fingers lift, the 630 wide window snaps to the right edge with a 50 margin: 1080
    // - 630 - 50 = 400.
    assertEquals(1080 - 630 - 50, window(picture).x);

    // Dragging 400 px to the left and releasing snaps it back to the left edge at x 50.
    gesture(picture, touch(MotionEvent.ACTION_DOWN, 500, 300), touch(MotionEvent.ACTION_MOVE, 100, 300), touch(MotionEvent.ACTION_UP, 100, 300));
    idle(300);
    assertEquals(50, window(picture).x);
  }

  @Test
  public void anOrientationChangeSnapsTheOverlayAfter1200Ms() {
    SensorManager sensorManager = app.getSystemService(SensorManager.class);
    // The accelerometer must be added before picture-in-picture starts, so that the overlay has a
    // sensor to listen to.
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensorManager).addSensor(accelerometer);
    ExoPlayerView picture = pictureInPicture(mount(1, "k"));
    for (float[] gravity : new float[][] {{0, 9.8f, 0}, {9.8f, 0, 0}}) { // upright, then on its side
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build());
    }
    // The snap waits 1200 ms after the rotation: at 1100 ms x is still 25, and 300 ms later it is
    // 50 and the width is 980.
    idle(1100);
    assertEquals(25, window(picture).x);
    idle(300);
    assertEquals(50, window(picture).x);
    assertEquals(980, window(picture).width);

    // A rotation just before the overlay closes snaps nothing once it is gone.
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 9.8f, 0}).build());
    picture.findViewById(R.id.closePipBtn).performClick();
    // Idling 1500 ms goes past the 1200 ms delay; the test passes only if nothing throws once the
    // overlay is gone.
    idle(1500);
  }

  @Test
  public void updateViewLayoutLeavesNonPositiveSizesAlone() {
    WindowManager windowManager = app.getSystemService(WindowManager.class);
    View view = new View(app);
    // A plain view in a 200x100 overlay window gives a known starting size.
    windowManager.addView(view, new WindowManager.LayoutParams(200, 100, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, 0));
    // x 5 and y 6 are applied, while width 0 and height -2 are not positive and leave the 200x100
    // size as it was.
    AnimatorHelper.updateViewLayout(windowManager, view, 5, 6, 0, -2);
    WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
    assertEquals(List.of(5, 6, 200, 100), List.of(params.x, params.y, params.width, params.height));
  }

  // The activity and the app

  @Test
  public void activityBroadcastsItsLifecycleAndPictureInPictureMode() {
    // The activity sends each of these callbacks as a broadcast whose action is the callback name.
    controller.get().onPictureInPictureModeChanged(true, new Configuration());
    controller.userLeaving().pause().stop();
    List<String> actions = new ArrayList<>();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      actions.add(intent.getAction());
    }
    // onStart comes from setup() and pause sends nothing; the picture-in-picture broadcast is at
    // index 1 and carries isInPictureInPictureMode as an extra.
    assertEquals(List.of("onStart", "onPictureInPictureModeChanged", "onUserLeaveHint", "onStop"), actions);
    assertTrue(shadowOf(app).getBroadcastIntents().get(1).getBooleanExtra("isInPictureInPictureMode", false));
  }

  @Test
  public void openAppStartsOnlyAPackageWithALaunchIntent() {
    // A package with no launch intent returns false; after a launcher is registered, openApp
    // returns true and starts that package's Main activity.
    assertFalse(Utils.openApp(app, "com.example.none"));
    addLauncher("com.example.other");
    assertTrue(Utils.openApp(app, "com.example.other"));
    assertEquals("com.example.other.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
