/*
 * Re-broadcasts the activity's picture-in-picture change, user-leave hint, start and stop
 * callbacks as broadcast intents whose action matches the callback name, so other components can
 * react to them.
 */
package com.brentvatne.react;

import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.react.ReactActivity;

public class RNVReactActivity extends ReactActivity {
  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    Intent logicHandlerIntent = new Intent("onPictureInPictureModeChanged");
    // The new mode travels as a boolean extra under the same name as the parameter.
    logicHandlerIntent.putExtra("isInPictureInPictureMode", isInPictureInPictureMode);
    sendBroadcast(logicHandlerIntent);
  }
  @Override
  public void onUserLeaveHint() {
    // Sent before calling super, as in onStart and onStop.
    Intent logicHandlerIntent = new Intent("onUserLeaveHint");
    sendBroadcast(logicHandlerIntent);
    super.onUserLeaveHint();
  }
  @Override
  protected void onStart() {
    Intent logicHandlerIntent = new Intent("onStart");
    sendBroadcast(logicHandlerIntent);
    super.onStart();
  }
  @Override
  protected void onStop() {
    Intent logicHandlerIntent = new Intent("onStop");
    sendBroadcast(logicHandlerIntent);
    super.onStop();
  }
}
