/*
 * Registers a React Native bridge module under the name ElnoNex that adds no methods of its own.
 */
package com.elnonex

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ElnoNexModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return NAME
  }

  companion object {
    const val NAME = "ElnoNex"
  }
}
