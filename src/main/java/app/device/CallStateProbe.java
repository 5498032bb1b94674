/*
 * Reports a call-state code by combining the current audio mode with a cache that phone-state
 * callbacks keep. startListening registers a PhoneStateReceiver with this probe as observer when
 * READ_PHONE_STATE is granted. The receiver and the listener interface then overwrite cachedState
 * and lastUpdated. computeValue prefers the live audio mode and otherwise falls back to the cache,
 * reporting 3 once it is older than 15 minutes.
 */
package app.device;

import android.content.Context;
import android.media.AudioManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.ParameterType;

class CallStateProbe extends ProbeBase<Integer> implements CallEventListener, PhoneStateReceiver.CallStateObserver {
    private static final long CACHE_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15);
    private final Context context;
    private PhoneStateReceiver receiver;
    private Date lastUpdated;
    private int cachedState;

    CallStateProbe(Context context) {
        super(ParameterType.PhoneCallState);
        this.context = context;
    }

    /**
     * False while lastUpdated is null, so before any update the cache never counts as expired.
     */
    private boolean isCacheExpired() {
        return lastUpdated != null
                && lastUpdated.getTime() + CACHE_WINDOW_MILLIS < System.currentTimeMillis();
    }

    /**
     * Gives 1 for the ringtone mode and 2 for any in-call, screening, redirect or communication
     * mode. Every other mode, or a missing audio service, gives 0.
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
                    result = 2;
                    break;
            }
        }

        return result;
    }

    @Override
    public void onCallStarted(Date time) {
        cachedState = 2;
        lastUpdated = time;
    }

    @Override
    public void onCallEnded(Date time) {
        cachedState = 0;
        lastUpdated = time;
    }

    @Override
    public void onCallOffhook(Date time) {
        cachedState = 2;
        lastUpdated = time;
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
        if (!PermissionChecker.hasPermission(context, PermissionType.READ_PHONE_STATE.getPermissionName())) {
            return;
        }

        if (receiver != null) {
            stopListening();
        }

        receiver = new PhoneStateReceiver(this);
        context.registerReceiver(receiver, PhoneStateReceiver.createIntentFilter());
    }

    @Override
    protected Integer computeValue() {
        // A non-zero audio reading wins and refreshes the timestamp. Otherwise, an idle cache past
        // the window gives 3. With the permission, the cached code is returned as is; without it,
        // the result is 3 if expired and 0 if not. For example, onCallIdle leaves 0, and a query
        // 20 minutes later in normal audio mode returns 3.
        int callState = readAudioMode();

        if (callState != 0) {
            lastUpdated = new Date();
        } else if (cachedState == 0 && isCacheExpired()) {
            callState = 3;
        } else if (PermissionChecker.hasPermission(context, PermissionType.READ_PHONE_STATE.getPermissionName())) {
            callState = cachedState;
        } else {
            callState = isCacheExpired() ? 3 : 0;
        }

        // 3 is never stored, so the cache keeps the last real code.
        if (callState != 3) {
            cachedState = callState;
        }

        return callState;
    }

    @Override
    public void onCallStateChanged(Date time) {
        cachedState = 1;
        lastUpdated = time;
    }

    @Override
    public void onCallEvent(Date time, Date modemTime) {
        cachedState = 0;
        lastUpdated = modemTime;
    }

    @Override
    public void onCallIdle(Date time, Date lastUpdated) {
        cachedState = 0;
        // The parameter shadows the field, so the explicit this is required.
        this.lastUpdated = lastUpdated;
    }
}
