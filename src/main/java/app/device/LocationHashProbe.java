/*
 * Location hash probe whose value is never produced: computeValue always throws
 * ParameterIgnoredException, and describe returns the object's hash code as text.
 */
package app.device;

import zone.bi.mobile.fingerprint.api.ParameterType;

class LocationHashProbe extends ProbeBase<String> {
    LocationHashProbe() {
        super(ParameterType.LocationHash);
    }

    @Override
    protected String computeValue() throws ParameterIgnoredException {
        throw new ParameterIgnoredException("ignored");
    }

    @Override
    public String describe() {
        return String.valueOf(hashCode());
    }
}
