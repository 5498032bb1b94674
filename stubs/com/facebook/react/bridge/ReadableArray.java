// Stand-in for React Native's ReadableArray: an array that crosses the bridge. Not the real
// framework.
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);

  ReadableMap getMap(int index);
}
