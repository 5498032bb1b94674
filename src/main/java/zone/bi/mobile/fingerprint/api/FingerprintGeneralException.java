/*
 * Unchecked, message-only error; DeviceSdkTest expects it from getFingerprint before initialize.
 */
package zone.bi.mobile.fingerprint.api;

public class FingerprintGeneralException extends RuntimeException {
    public FingerprintGeneralException(String message) {
        super(message);
    }
}
