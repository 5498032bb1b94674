/*
 * Reports a call-direction code by combining the current audio mode with a cache that phone-state
 * callbacks keep up to date. startListening registers a PhoneStateReceiver with this probe as
 * observer, but only when READ_PHONE_STATE is granted. The receiver and the listener interface
 * then overwrite cachedState and lastUpdated. computeValue prefers the live audio mode and falls
 * back to the cache while it is under 15 minutes old.
 */
package app.device;

import android.content.Context;
import android.media.AudioManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.ParameterType;

class CallDirectionProbe extends ProbeBase<Integer> implements CallEventListener, PhoneStateReceiver.CallStateObserver {
    private static final long CACHE_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15);
    private final Context context;
    private Date lastUpdated;
    private PhoneStateReceiver receiver;
    private int cachedState = 0;

    CallDirectionProbe(Context context) {
        super(ParameterType.PhoneCallDirection);
        this.context = context;
    }

    /**
     * False while lastUpdated is null, so a never-updated cache never counts as expired.
     */
    private boolean isCacheExpired() {
        return lastUpdated != null
                && lastUpdated.getTime() + CACHE_WINDOW_MILLIS < System.currentTimeMillis();
    }

    /**
     * Gives 1 for the ringtone mode and 0 for other modes. Any in-call or communication mode
     * returns the cached code, or 1 when nothing is cached or READ_PHONE_STATE is missing. For
     * example, after onCallOffhook stored 2, MODE_IN_CALL with the permission yields 2.
     */
    private int readAudioMode() {
        int result = 0;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            switch (audioManager.getMode()) {
                case AudioManager.MODE_RINGTONE:
                    result = 1;
                    break;
                case AudioManager.MODE_CALL_SCREENING:
                case AudioManager.MODE_IN_CALL:
                case AudioManager.MODE_IN_COMMUNICATION:
                case AudioManager.MODE_CALL_REDIRECT:
                case AudioManager.MODE_COMMUNICATION_REDIRECT:
                    if (PermissionChecker.hasPermission(context, PermissionType.READ_PHONE_STATE.getPermissionName())) {
                        result = cachedState != 0 ? cachedState : 1;
                    } else {
                        result = 1;
                    }
                    break;
            }
        }

        return result;
    }

    @Override
    public void onCallStarted(Date time) {
        lastUpdated = time;
        cachedState = 1;
    }

    @Override
    public void onCallEnded(Date time) {
        lastUpdated = time;
        cachedState = 1;
    }

    @Override
    public void onCallOffhook(Date time) {
        lastUpdated = time;
        cachedState = 2;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            stopListening();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void stopListening() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }

        receiver = null;
    }

    @Override
    public void startListening() {
        if (PermissionChecker.hasPermission(context, PermissionType.READ_PHONE_STATE.getPermissionName())) {
            if (receiver != null) {
                // Any earlier receiver is unregistered first, so only one stays registered.
                stopListening();
            }

            receiver = new PhoneStateReceiver(this);
            context.registerReceiver(receiver, PhoneStateReceiver.createIntentFilter());
        }
    }

    @Override
    protected Integer computeValue() {
        // A live reading refreshes the timestamp. With a silent audio mode, the cached code is
        // returned unless it has expired, in which case 0 is returned. Only non-zero results are
        // written back, so an expired 0 never clears the cache.
        int state = readAudioMode();

        if (state != 0) {
            lastUpdated = new Date();
        } else if (isCacheExpired()) {
            state = 0;
        } else {
            state = cachedState;
        }

        if (state != 0) {
            cachedState = state;
        }

        return state;
    }

    @Override
    public void onCallStateChanged(Date time) {
        lastUpdated = time;
        cachedState = 1;
    }

    @Override
    public void onCallEvent(Date time, Date modemTime) {
        // This callback stamps the modem time rather than the event time.
        lastUpdated = modemTime;
        cachedState = 2;
    }

    @Override
    public void onCallIdle(Date time, Date lastUpdated) {
        // The parameter shadows the field, so the explicit this is required.
        this.lastUpdated = lastUpdated;
        cachedState = 1;
    }
}
