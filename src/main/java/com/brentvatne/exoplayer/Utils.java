/*
 * Static helpers for the player code: a picture-in-picture availability flag, an
 * overlay-permission check, launching another installed app, and building a React map that
 * snapshots a player view's state for events and module calls.
 */
package com.brentvatne.exoplayer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class Utils {
  /**
   * Returns true unconditionally; no device or version check is made.
   */
  public static boolean pictureInPictureIsAvailable() {
    return true;
  }

  /**
   * Granted if the overlay setting allows drawing, or if this process's pid and uid hold
   * SYSTEM_ALERT_WINDOW.
   */
  public static boolean checkPicInPicGranted(Context context) {
    return Settings.canDrawOverlays(context)
        || context.checkPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW, Process.myPid(), Process.myUid())
            == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean openApp(Context context, String packagename) {
    PackageManager manager = context.getPackageManager();
    try {
      Intent i = manager.getLaunchIntentForPackage(packagename);
      // getLaunchIntentForPackage returns null when the package has no launch activity or is not
      // installed, which reports false instead of starting anything.
      if (i == null) {
        return false;
      }
      i.addCategory(Intent.CATEGORY_LAUNCHER);
      context.startActivity(i);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  public static WritableMap getPlayerState(ReactExoplayerView view, Long position) {
    WritableMap writableMap = Arguments.createMap();
    writableMap.putBoolean("pictureInPicture", view.inPictureInPictureMode());
    writableMap.putBoolean("pause", view.isPaused());
    writableMap.putDouble("duration", view.getDuration() / 1000D);
    // An explicit position wins over the view's current one; either is divided by 1000, so 2500
    // becomes 2.5, the same scaling used for duration.
    writableMap.putDouble("position", position != null ? position / 1000D : view.getCurrentPosition() / 1000D);
    writableMap.putString("uniqueKey", view.getUniqueKey());
    writableMap.putBoolean("unmounted", view.getIsUnmouned());
    writableMap.putString("source", view.getSrc() != null ? view.getSrc().toString() : null);
    return writableMap;
  }

  public static WritableMap getPlayerState(ReactExoplayerView view) {
    return getPlayerState(view, null);
  }
}
