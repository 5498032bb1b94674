/*
 * A checked failure of a probe's computeValue, which ProbeBase.getValue also turns into null.
 */
package app.device;

class ParameterNotFoundException extends Exception {
    ParameterNotFoundException(String message) {
        super(message);
    }
}
