/*
 * Supplies one value on request; ProbeBase's getValue gives null when computing it fails.
 */
package app.device;

public interface ValueProvider<T> {
    T getValue();
}
