// Stand-in for React Native's DeviceEventManagerModule: only its RCTDeviceEventEmitter, the
// JavaScript module that app-wide events go to. ReactContext hands each emit to the host's listeners.
// Not the real framework.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
