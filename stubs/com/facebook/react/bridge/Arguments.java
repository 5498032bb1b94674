// Stand-in for React Native's Arguments: makes the maps and arrays that cross the bridge. Not the
// real framework.
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** An array of strings, as JavaScript gets it. */
  public static WritableArray fromArray(Object array) {
    WritableArray result = createArray();
    for (Object value : (Object[]) array) {
      result.pushString((String) value);
    }
    return result;
  }
}
