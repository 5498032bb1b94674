/*
 * Registers NativeClickStreamModule with React Native. Modules are created lazily by name, and the
 * module info provider describes the module so the runtime can look it up. No view managers are
 * provided.
 */
package com.cysarix.rnsdk

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

class RNClickStreamSDKPackage : TurboReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    // Any name other than NAME returns null.
    return if (name == NativeClickStreamModule.NAME) {
      NativeClickStreamModule(reactContext)
    } else {
      null
    }
  }

  /**
   * Per the listed argument order, the module is not overridable, loads lazily, reports constants,
   * is not C++ and is a TurboModule.
   */
  override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
    val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
    // Arguments: name, className, canOverrideExistingModule, needsEagerInit, hasConstants, isCxxModule, isTurboModule
    moduleInfos[NativeClickStreamModule.NAME] = ReactModuleInfo(
      NativeClickStreamModule.NAME,
      NativeClickStreamModule::class.java.name,
      false,
      false,
      true,
      false,
      true
    )
    moduleInfos
  }

  /**
   * An empty list, because this package supplies no native UI views.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<*, *>>()
}
