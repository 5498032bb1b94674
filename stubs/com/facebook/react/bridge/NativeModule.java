// Stand-in for React Native's NativeModule: a module that JavaScript reaches by its name. Not the
// real framework.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
