package app.device;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

/**
 * A ServiceStateListener registered as a TelephonyCallback (Android 12, API 31, and later); the
 * subscription that register returns is what unregister takes.
 */
final class TelephonyCallbackCompat {
    private final ServiceStateCallback callback;

    private TelephonyCallbackCompat(ServiceStateCallback callback) {
        this.callback = callback;
    }

    static TelephonyCallbackCompat register(TelephonyManager telephony, Executor executor,
                                            TelephonyCallback.ServiceStateListener listener) {
        ServiceStateCallback callback = new ServiceStateCallback() {
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                listener.onServiceStateChanged(serviceState);
            }
        };

        telephony.registerTelephonyCallback(executor, callback);
        return new TelephonyCallbackCompat(callback);
    }

    static void unregister(TelephonyManager telephony, TelephonyCallbackCompat subscription) {
        // A callback delivered while register runs comes before there is a subscription.
        if (subscription != null) {
            telephony.unregisterTelephonyCallback(subscription.callback);
        }
    }
}
