/*
 * A checked failure of a probe's computeValue, which ProbeBase.getValue turns into null.
 */
package app.device;

class ParameterIgnoredException extends Exception {
    ParameterIgnoredException(String message) {
        super(message);
    }
}
