package com.brentvatne.common.toolbox;

import android.util.Log;

/**
 * The video parts' log: lines go to Android's log under the caller's tag.
 */
public class DebugLog {
  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }
}
