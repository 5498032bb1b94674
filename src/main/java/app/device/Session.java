/*
 * Declares no methods; FingerprintService.getSession returns this type.
 */
package app.device;

public interface Session {
}
