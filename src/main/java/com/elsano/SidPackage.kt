/*
 * Lets React Native build SidModule on request: getModule makes a new module only for NAME and
 * returns null for any other name, and the info provider lists that one module.
 */
package com.elsano

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class SidPackage : TurboReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    return if (name == NAME) {
      SidModule(reactContext)
    } else {
      null
    }
  }

  override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
    val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
    // The provider's key and getModule's check both use NAME, so the module React Native looks up
    // is the one getModule makes.
    moduleInfos[NAME] = ReactModuleInfo(
      NAME,
      SidModule::class.java.name,
      false,
      false,
      false,
      false
    )
    moduleInfos
  }

  companion object {
    /** The name that SidModule.getName() gives (its own constant is private). */
    const val NAME = "SIDModule"
  }
}
