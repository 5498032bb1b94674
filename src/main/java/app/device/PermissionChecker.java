/*
 * Answers true only when the context reports the permission as granted; any other result, such as
 * denied, gives false.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

final class PermissionChecker {
    private PermissionChecker() {
    }

    static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
