/*
 * Supplies SpayModule to React Native. getModule builds it only when asked for its name, and the
 * info provider advertises it as a TurboModule that is not eagerly initialized. Both rely on
 * SpayModule.NAME, so they agree on one name.
 */
package com.tallara

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class SpayPackage : BaseReactPackage() {

  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    return if (name == SpayModule.NAME) {
      SpayModule(reactContext)
    } else {
      // Any other name yields null, so this package serves no other module.
      null
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    return ReactModuleInfoProvider {
      val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
      moduleInfos[SpayModule.NAME] = ReactModuleInfo(
        SpayModule.NAME,
        SpayModule.NAME,
        false, // canOverrideExistingModule
        false, // needsEagerInit
        false, // isCxxModule
        true, // isTurboModule
      )
      moduleInfos
    }
  }
}
