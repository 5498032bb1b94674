/*
 * Sends named events to JavaScript through the device event emitter of the React context; the
 * player events carry the map built by Utils.getPlayerState, while the close event carries no
 * payload.
 */
package com.brentvatne.exoplayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class VideoModuleEventEmitter {
  private final String CLOSE_PICTURE_IN_PICTURE_EVENT = "onClosePictureInPicture";
  private final String BACK_TO_VIDEO_EVENT = "onBackToVideo";
  private final String CHANGE_PLAYER_STATE = "onChangePlayerState";
  private final ReactApplicationContext context;

  public VideoModuleEventEmitter(ReactApplicationContext context) {
    this.context = context;
  }

  public void onClosePictureInPicture() {
    sendEvent(CLOSE_PICTURE_IN_PICTURE_EVENT, null);
  }
  public void onBackToVideo(ReactExoplayerView view) {
    sendEvent(BACK_TO_VIDEO_EVENT, Utils.getPlayerState(view));
  }
  public void onChangePlayerState(ReactExoplayerView view) {
    sendEvent(CHANGE_PLAYER_STATE, Utils.getPlayerState(view));
  }
  /**
   * Passes the caller's position so the event reports it instead of the view's current position.
   */
  public void onChangePlayerState(ReactExoplayerView view, Long position) {
    sendEvent(CHANGE_PLAYER_STATE, Utils.getPlayerState(view, position));
  }

  /**
   * Every public method in this class funnels through here.
   */
  private void sendEvent(String eventName, WritableMap params) {
    this.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
  }
}
