/*
 * Joins TelephonyCallback with its service-state listener interface so one object can be
 * registered.
 */
package app.device;

import android.telephony.TelephonyCallback;

abstract class ServiceStateCallback extends TelephonyCallback
        implements TelephonyCallback.ServiceStateListener {
}
