package app.device;

import zone.bi.mobile.fingerprint.api.ParameterType;

/**
 * A parameter's probe. getValue computes the value on each call and gives null when the parameter
 * is not found or ignored; describe gives the value as text. Listening does nothing unless a probe
 * overrides it.
 */
abstract class ProbeBase<T> implements ValueProvider<T> {
    private final ParameterType type;

    ProbeBase(ParameterType type) {
        this.type = type;
    }

    protected abstract T computeValue() throws ParameterNotFoundException, ParameterIgnoredException;

    @Override
    public T getValue() {
        try {
            return computeValue();
        } catch (ParameterNotFoundException | ParameterIgnoredException e) {
            return null;
        }
    }

    public String describe() {
        return String.valueOf(getValue());
    }

    public void startListening() {
    }

    public void stopListening() {
    }
}
