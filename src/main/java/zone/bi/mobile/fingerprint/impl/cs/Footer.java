/*
 * Marker interface with no members; DefaultFooter implements it.
 */
package zone.bi.mobile.fingerprint.impl.cs;

public interface Footer {
}
