// Stand-in for React Native's Callback: a JavaScript function that a module calls back. Not the
// real framework.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
