/*
 * Returns the current telephony ServiceState. It reads the state directly when READ_PHONE_STATE
 * and ACCESS_COARSE_LOCATION are both granted, and otherwise waits briefly for a listener
 * callback. fetchServiceState reuses a reading younger than one second; if there is none, it
 * starts a listener on a fresh HandlerThread, blocks on a latch for up to one second, then stops
 * listening. onServiceStateChanged stores the state, stops listening and releases the latch. The
 * listening flag turns a second stop into a no-op.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ServiceStateFetcher {
    private static final Set<PermissionType> REQUIRED_PERMISSIONS = SetUtils.asSet(new PermissionType[]{
            PermissionType.READ_PHONE_STATE,
            PermissionType.ACCESS_COARSE_LOCATION
    });
    /**
     * Serves as both the cache lifetime and the longest wait for a callback.
     */
    private static final long ACTUAL_DATA_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private final Context context;
    private final TelephonyManager telephony;
    private Handler handler;
    private HandlerThread thread;

    private ServiceState serviceState;
    private long lastUpdateMillis;
    private boolean listening;

    private CountDownLatch latch;
    private PhoneStateListener listener;
    private TelephonyCallbackCompat subscription;

    ServiceStateFetcher(Context context, TelephonyManager telephony) {
        this.context = context;
        this.telephony = telephony;
    }

    private ServiceState fetchServiceState() {
        ServiceState result = getCachedState();

        // With no SIM, nothing is requested and the result stays null.
        if (result == null && telephony.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
            latch = new CountDownLatch(1);
            startListening();

            try {
                // Timeout and interruption are both tolerated; the caller then gets the last
                // stored state, which can be null or older than a second.
                latch.await(ACTUAL_DATA_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }

            stopListening();
            result = serviceState;
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    private synchronized void stopListening() {
        if (listening) {
            listening = false;

            // From Android 12 the callback is unregistered directly. Earlier versions post the
            // unregister onto the listener's own thread and quit that thread afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                TelephonyCallbackCompat.unregister(telephony, subscription);
                subscription = null;
                thread.quitSafely();
            } else {
                handler.post(() -> {
                    if (listener != null) {
                        telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
                        listener = null;
                    }

                    thread.quitSafely();
                });
            }
        }
    }

    @SuppressWarnings("deprecation")
    private synchronized void startListening() {
        listening = true;
        // Each listening session gets its own HandlerThread, which stopListening quits.
        thread = new HandlerThread("PhoneStateListener");
        thread.start();
        handler = new Handler(thread.getLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The executor posts to the handler, so callbacks run on the listener thread.
            subscription = TelephonyCallbackCompat.register(telephony,
                    handler::post,
                    this::onServiceStateChanged
            );
        } else {
            handler.post(() -> {
                // Building the PhoneStateListener inside the posted task binds its callbacks to
                // this thread's looper.
                this.listener = new PhoneStateListener() {
                    @Override
                    public void onServiceStateChanged(ServiceState serviceState) {
                        ServiceStateFetcher.this.onServiceStateChanged(serviceState);
                    }
                };

                telephony.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
            });
        }
    }

    public ServiceState getServiceState() {
        ServiceState result;

        if (hasPermissions(context)) {
            try {
                result = telephony.getServiceState();
            } catch (SecurityException e) {
                result = fetchServiceState();
            }
        } else {
            result = fetchServiceState();
        }

        return result;
    }

    private static boolean hasPermissions(Context context) {
        for (PermissionType type : REQUIRED_PERMISSIONS) {
            if (!PermissionChecker.hasPermission(context, type.getPermissionName())) {
                return false;
            }
        }

        return true;
    }

    private ServiceState getCachedState() {
        // For example, a state stored at 1000 ms is reused at 1999 ms and dropped at 2000 ms.
        if (serviceState != null
                && (lastUpdateMillis + ACTUAL_DATA_INTERVAL_MILLIS) > System.currentTimeMillis()) {
            return serviceState;
        } else {
            return null;
        }
    }

    private void onServiceStateChanged(ServiceState serviceState) {
        this.serviceState = serviceState;
        lastUpdateMillis = System.currentTimeMillis();
        stopListening();

        if (latch != null) {
            latch.countDown();
        }
    }
}
