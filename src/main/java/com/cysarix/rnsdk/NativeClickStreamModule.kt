/*
 * Exposes a clickstream analytics client to React Native JavaScript. initService builds the client
 * from an endpoint URL and API key and stores it in a shared field. sendEvent and
 * sendTechnicalEvent each wrap a message string in a ClickstreamEvent and forward it through that
 * client. initService must run first, or both send methods throw.
 */
package com.cysarix.rnsdk

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import platform.mobile.clickstream.Clickstream
import platform.mobile.clickstream.models.data.ClickstreamEvent

class NativeClickStreamModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Each initService call assigns this field and replaces any earlier client.
   */
  private lateinit var clickStreamInstance: Clickstream

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun initService(url:String, apiKey:String) {
    val context = reactApplicationContext.applicationContext
    // Advertising info and database flushing are switched on in the builder.
    clickStreamInstance = Clickstream.Builder(
      context = context,
      apiKey = apiKey,
      endpoint = url
    )
      .canSendAdvertisingInfo(true, crashlyticsDisabled = false)
      .setDataBaseSettings(
        databaseFlushingIsEnabled = true
      )
      .build()
  }

  @ReactMethod
  @Throws(Exception::class)
  fun sendEvent(message: String) {
    // isInitialized on the lateinit field avoids an UninitializedPropertyAccessException and
    // throws a clearer message instead.
    if (!::clickStreamInstance.isInitialized) {
      throw Exception("clickstreamInstance not initialized. Use method 'init' berofe sending event")
    }
    val event = ClickstreamEvent(message)
    clickStreamInstance.sendEvent(event)
  }

  @ReactMethod
  @Throws(Exception::class)
  fun sendTechnicalEvent(message: String) {
    if (!::clickStreamInstance.isInitialized) {
      throw Exception("clickstreamInstance not initialized. Use method 'init' berofe sending event")
    }
    val technicalEvent = ClickstreamEvent(message)
    // Goes to sendTechEvent, so technical messages stay apart from ordinary events.
    clickStreamInstance.sendTechEvent(technicalEvent)
  }

  companion object {
    const val NAME = "NativeClickStreamModule"
  }
}
