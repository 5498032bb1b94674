/*
 * Callbacks for a call starting, ending and going off-hook, each given a time.
 */
package app.device;

import java.util.Date;

interface CallEventListener {
    void onCallStarted(Date time);

    void onCallEnded(Date time);

    void onCallOffhook(Date time);
}
