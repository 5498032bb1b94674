/*
 * Makes a Fingerprint for a context; DefaultFingerprintFactory ignores the context.
 */
package app.device;

import android.content.Context;

interface FingerprintFactory {
    Fingerprint create(Context context);
}
