/*
 * A Recorder with no members, since Recorder declares none.
 */
package app.device;

class DefaultRecorder implements Recorder {
}
