/*
 * Reports the SDK version string supplied by DeviceInfo.getSdkVersion as the SDK_VERSION
 * parameter.
 */
package app.device;

import zone.bi.mobile.fingerprint.api.ParameterType;

class SdkVersionProbe extends ProbeBase<String> {
    SdkVersionProbe() {
        super(ParameterType.SDK_VERSION);
    }

    @Override
    protected String computeValue() {
        return DeviceInfo.getSdkVersion();
    }
}
