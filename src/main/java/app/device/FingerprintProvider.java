/*
 * Adds nothing to FingerprintService and only gives it another type name.
 */
package app.device;

interface FingerprintProvider extends FingerprintService {
}
