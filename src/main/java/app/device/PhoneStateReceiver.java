package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns phone-state broadcasts into observer calls: ringing gives onCallStateChanged, a new
 * outgoing call onCallEvent and idle onCallIdle, whose second Date is the time of the previous
 * broadcast (of the receiver's creation for the first).
 */
class PhoneStateReceiver extends BroadcastReceiver {
    interface CallStateObserver {
        void onCallStateChanged(Date time);

        void onCallEvent(Date time, Date modemTime);

        void onCallIdle(Date time, Date lastUpdated);
    }

    private final CallStateObserver observer;
    private Date lastChange = new Date();

    PhoneStateReceiver(CallStateObserver observer) {
        this.observer = observer;
    }

    static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Date now = new Date();
        Date previous = lastChange;
        lastChange = now;

        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            observer.onCallEvent(now, now);
        } else {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                observer.onCallStateChanged(now);
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                observer.onCallIdle(now, previous);
            }
        }
    }
}
