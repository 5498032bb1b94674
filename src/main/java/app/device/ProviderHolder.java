/*
 * Lazily creates one shared FingerprintSource; the synchronized accessor stops concurrent first
 * calls from creating two.
 */
package app.device;

public final class ProviderHolder {
    private static FingerprintSource instance;

    public synchronized static FingerprintService getInstance() {
        if (instance == null) {
            instance = new FingerprintSource();
        }

        return instance;
    }
}
