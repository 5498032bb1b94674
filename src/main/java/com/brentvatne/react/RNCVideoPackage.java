package com.brentvatne.react;

import com.brentvatne.exoplayer.ReactExoplayerView;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/**
 * Registers the video module and the view manager of the video views. Both share one SourceHolder,
 * where each player registers under its unique key.
 */
public class RNCVideoPackage implements ReactPackage {
  private final SourceHolder<ReactExoplayerView> sourceHolder = new SourceHolder<>();

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return List.of(new RNCVideoModule(reactContext, sourceHolder));
  }

  @Override
  public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
    return List.of(new RNCVideoViewManager(reactContext, sourceHolder));
  }
}
