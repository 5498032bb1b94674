// Stand-in for React Native's NoSuchKeyException: what a map's getter throws for a missing key.
// Not the real framework.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
  public NoSuchKeyException(String name) {
    super(name);
  }
}
