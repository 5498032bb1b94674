// Stand-in for React Native's Promise: a JavaScript promise that a module settles. Not the real
// framework.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
