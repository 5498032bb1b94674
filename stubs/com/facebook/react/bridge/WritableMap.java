// Stand-in for React Native's WritableMap: a map that a module hands to JavaScript. Not the real
// framework.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putDouble(String key, double value);

  void putBoolean(String key, boolean value);

  void putArray(String key, ReadableArray value);
}
