package app.device;

import android.content.Context;

import zone.bi.mobile.fingerprint.impl.cs.Footer;

/**
 * The SDK's public interface, as ProviderHolder.getInstance() hands it to the embedding app.
 */
public interface FingerprintService {
    boolean isReady();

    Fingerprint getFingerprint();

    Footer getFooter(Context context);

    boolean initialize(Context context);

    Session getSession();

    Recorder getRecorder();
}
