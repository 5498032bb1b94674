package zone.bi.mobile.fingerprint.api;

/**
 * The parameters that the SDK's probes read.
 */
public enum ParameterType {
    BootCount,
    PhoneCallDirection,
    PhoneCallState,
    LocationHash,
    SDK_VERSION
}
