/*
 * Makes a new, uninitialized Fingerprint on each call and ignores the context.
 */
package app.device;

import android.content.Context;

class DefaultFingerprintFactory implements FingerprintFactory {
    @Override
    public Fingerprint create(Context context) {
        return new Fingerprint();
    }
}
