// Stand-in for React Native's ReadableMap (D3): a map that JavaScript hands to a module. Getters throw
// on a missing key, as the real bridge does. Not the real framework.
package com.facebook.react.bridge;

public interface ReadableMap {
  String getString(String name);

  int getInt(String name);

  double getDouble(String name);

  boolean getBoolean(String name);

  ReadableArray getArray(String name);
}
