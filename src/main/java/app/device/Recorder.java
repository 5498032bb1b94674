/*
 * A marker interface with no methods; DefaultRecorder implements it.
 */
package app.device;

public interface Recorder {
}
