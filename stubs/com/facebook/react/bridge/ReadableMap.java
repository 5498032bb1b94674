// Stand-in for React Native's ReadableMap: a map that JavaScript hands to a module. As on the real
// bridge, getString and getArray give null for a missing key, and getInt, getDouble and getBoolean
// throw NoSuchKeyException. Not the real framework.
package com.facebook.react.bridge;

public interface ReadableMap {
  String getString(String name);

  int getInt(String name);

  double getDouble(String name);

  boolean getBoolean(String name);

  ReadableArray getArray(String name);
}
