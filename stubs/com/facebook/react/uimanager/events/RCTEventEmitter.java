// Stand-in for React Native's RCTEventEmitter: the JavaScript module that a view's own events go
// to, addressed by the view's id. ReactContext hands each event to the host's listeners. Not the real
// framework.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
  void receiveEvent(int targetTag, String eventName, WritableMap event);
}
