/*
 * Native module exposing player queries and controls to JavaScript. Players are looked up in the
 * shared SourceHolder by unique key, compared case-insensitively, and their state is returned as
 * maps from Utils.getPlayerState. It also reports and opens the overlay permission setting for
 * this app.
 */
package com.brentvatne.react;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.brentvatne.exoplayer.ReactExoplayerView;
import com.brentvatne.exoplayer.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = RNCVideoModule.MODULE_NAME)
public class RNCVideoModule extends ReactContextBaseJavaModule {
  public static final String MODULE_NAME = "RNCVideoModule";
  private ReactApplicationContext context;
  private final SourceHolder<ReactExoplayerView> sourceHolder;

  public RNCVideoModule(ReactApplicationContext reactContext, SourceHolder<ReactExoplayerView> sourceHolder) {
      super(reactContext);
      this.context = reactContext;
      this.sourceHolder = sourceHolder;
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  @ReactMethod
  public void checkPictureInPictureIsGranted(Promise promise) {
    promise.resolve(Utils.checkPicInPicGranted(context));
  }

  @ReactMethod
  public void openManageOverlaySettings() {
    // The package URI limits the settings screen to this app; request code 1 is passed with no
    // options bundle.
    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
    this.context.startActivityForResult(myIntent, 1, null);
  }

  @ReactMethod
  public void getPlayerState(String uniqueKey, Promise promise) {
    // A null key or no matching player resolves the promise with null; the first match found
    // resolves it with that player's state.
    if (uniqueKey != null) {
      for (ReactExoplayerView playerView: sourceHolder.getAll()) {
        if (playerView.getUniqueKey().equalsIgnoreCase(uniqueKey)) {
          promise.resolve(Utils.getPlayerState(playerView));
          return;
        }
      }
    }
    promise.resolve(null);
  }

  @ReactMethod
  public void getHolderState (Callback callback){
    WritableArray writableArray = Arguments.createArray();
    // getAll copies the map values, so the array order follows the map rather than the order
    // players were registered.
    for (ReactExoplayerView playerView : sourceHolder.getAll()) {
      writableArray.pushMap(Utils.getPlayerState(playerView));
    }
    callback.invoke(writableArray);
  }

  @ReactMethod
  public void setNativeProps(String playerUniqueKey, final ReadableMap props, Callback callback) {
    for (final ReactExoplayerView player : this.sourceHolder.getAll()) {
      if (player.getUniqueKey().equalsIgnoreCase(playerUniqueKey)) {
        // Every player whose key matches gets the rate, read as a double and narrowed to float.
        final float rate = (float) props.getDouble("rate");
        // The rate is applied on the main looper through a posted runnable, so the callback below
        // may fire before the change takes effect.
        Handler mainHandler = new Handler(context.getMainLooper());
        Runnable runnable = new Runnable() {
          @Override
          public void run() {
            player.setRateModifier(rate);
          }
        };
        mainHandler.post(runnable);
      }
    }
    callback.invoke();
  }

  private String getPackageName () {
    return context.getPackageName();
  }

  // Required for rn built in EventEmitter Calls.
  @ReactMethod
  public void addListener(String eventName) {}

  @ReactMethod
  public void removeListeners(Integer count) {}
}
