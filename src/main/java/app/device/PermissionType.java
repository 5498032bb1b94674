/*
 * Two Android permissions, each holding its manifest string, which is the form that
 * PermissionChecker.hasPermission and checkSelfPermission take.
 */
package app.device;

import android.Manifest;

enum PermissionType {
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION);

    private final String permissionName;

    PermissionType(String permissionName) {
        this.permissionName = permissionName;
    }

    String getPermissionName() {
        return permissionName;
    }
}
