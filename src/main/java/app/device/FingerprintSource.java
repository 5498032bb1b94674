/*
 * Holds one lazily initialized Fingerprint built by a DefaultFingerprintFactory, and hands out new
 * footer, session and recorder objects on each request. initialize must succeed before
 * getFingerprint, which otherwise throws FingerprintGeneralException. isReady and initialize share
 * the object lock, and the fingerprint is assigned at most once.
 */
package app.device;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;
import zone.bi.mobile.fingerprint.impl.cs.DefaultFooter;
import zone.bi.mobile.fingerprint.impl.cs.Footer;

public final class FingerprintSource implements FingerprintProvider {
    private final FingerprintFactory factory = createFactory();
    private Fingerprint fingerprint;

    FingerprintSource() {
    }

    private void ensureInitialized() {
        isReady();
    }

    private FingerprintFactory createFactory() {
        return new DefaultFingerprintFactory();
    }

    @Override
    public synchronized boolean isReady() {
        return fingerprint != null;
    }

    @Override
    public Fingerprint getFingerprint() {
        if (!isReady()) {
            throw new FingerprintGeneralException(StringDecoder.decode(new byte[]{62, 107, 70, -124, 53, 69, 78, -46, 19, -29, 61, 72, -59, -103, -116, -44, 0, 14, 112, 16, -106, 69, 56, -92, -55, 72, 6, 43, -95, 6, 108, -117, -105, 119, -4, 98, -103, 99, 30, -37, -70, -44, -112, 2, 78, 78, 8, 56}));
        }

        return fingerprint;
    }

    @Override
    public Footer getFooter(Context context) {
        ensureInitialized();
        return new DefaultFooter(context);
    }

    @Override
    public synchronized boolean initialize(Context context) {
        // Returns true straight away once ready. Otherwise it creates a new Fingerprint and keeps
        // it only if its own initialize succeeds, so a failed attempt leaves the source unready
        // and a later call can retry.
        boolean ready = isReady();

        if (!ready) {
            Fingerprint fpi = factory.create(context);
            ready = fpi.initialize(context);

            if (ready) {
                fingerprint = fpi;
            }
        }

        return ready;
    }

    @Override
    public Session getSession() {
        ensureInitialized();
        return new DefaultSession();
    }

    @Override
    public Recorder getRecorder() {
        ensureInitialized();
        return new DefaultRecorder();
    }
}
