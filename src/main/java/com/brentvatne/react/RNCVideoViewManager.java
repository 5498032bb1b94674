package com.brentvatne.react;

import android.net.Uri;

import com.brentvatne.exoplayer.ReactExoplayerConfig;
import com.brentvatne.exoplayer.ReactExoplayerView;
import com.brentvatne.exoplayer.VideoModuleEventEmitter;
import com.brentvatne.exoplayer.ViewCoordinator;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Makes the video views (ViewCoordinators) and hands their props to the player. A uniqueKey whose
 * player is still in picture-in-picture brings that player into the new view.
 */
public class RNCVideoViewManager extends ViewGroupManager<ViewCoordinator> {
  public static final String REACT_CLASS = "RNCVideo";
  private final SourceHolder<ReactExoplayerView> sourceHolder;
  private final ReactExoplayerConfig config;
  private final VideoModuleEventEmitter eventEmitter;

  public RNCVideoViewManager(ReactApplicationContext reactContext, SourceHolder<ReactExoplayerView> sourceHolder) {
    this.sourceHolder = sourceHolder;
    this.config = new ReactExoplayerConfig(sourceHolder);
    this.eventEmitter = new VideoModuleEventEmitter(reactContext);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  protected ViewCoordinator createViewInstance(ThemedReactContext reactContext) {
    return new ViewCoordinator(reactContext, config, eventEmitter);
  }

  /** A dropped view lets go of its player; one in picture-in-picture stays in the SourceHolder. */
  @Override
  public void onDropViewInstance(ViewCoordinator view) {
    view.cleanUpResources();
  }

  /** The source is a map with its "uri". */
  @ReactProp(name = "src")
  public void setSrc(ViewCoordinator view, ReadableMap src) {
    view.getPlayerView().setSrc(Uri.parse(src.getString("uri")));
  }

  @ReactProp(name = "paused")
  public void setPaused(ViewCoordinator view, boolean paused) {
    view.getPlayerView().setPausedModifier(paused);
  }

  @ReactProp(name = "rate")
  public void setRate(ViewCoordinator view, float rate) {
    view.getPlayerView().setRateModifier(rate);
  }

  @ReactProp(name = "uniqueKey")
  public void setUniqueKey(ViewCoordinator view, String uniqueKey) {
    ReactExoplayerView held = sourceHolder.getSource(uniqueKey);
    if (held != null && held.inPictureInPictureMode()) {
      view.restore(held);
    } else {
      view.setUniqueKey(uniqueKey);
    }
  }

  @ReactProp(name = "pictureInPicture")
  public void setPictureInPicture(ViewCoordinator view, boolean pictureInPicture) {
    view.setPictureInPicture(pictureInPicture);
  }
}
