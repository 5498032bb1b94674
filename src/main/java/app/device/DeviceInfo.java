package app.device;

import android.os.Build;

final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Android's SDK level as text.
     */
    static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
