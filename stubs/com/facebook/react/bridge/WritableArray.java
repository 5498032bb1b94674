// Stand-in for React Native's WritableArray: an array that a module hands to JavaScript. Not the
// real framework.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);

  void pushMap(ReadableMap value);
}
