/*
 * Lets React Native create ElnoNexModule lazily by name: getModule builds a new module only for
 * ElnoNexModule.NAME and returns null for any other name, and the info provider lists that one
 * module.
 */
package com.elnonex

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class ElnoNexPackage : TurboReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    return if (name == ElnoNexModule.NAME) {
      ElnoNexModule(reactContext)
    } else {
      null
    }
  }

  override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
    val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
    // Every flag is false, so the module is not marked as a TurboModule or for eager start.
    moduleInfos[ElnoNexModule.NAME] = ReactModuleInfo(
      ElnoNexModule.NAME,
      ElnoNexModule::class.java.name,
      false,
      false,
      false,
      false
    )
    moduleInfos
  }
}
