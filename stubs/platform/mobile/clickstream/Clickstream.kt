// Stand-in for the clickstream SDK, which can't be had: a small working replacement that POSTs
// each event with OkHttp, off the caller's thread, to the endpoint it was built with, with its api key.
// It keeps no database and sends no advertising info.
package platform.mobile.clickstream

import android.content.Context
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import platform.mobile.clickstream.models.data.ClickstreamEvent
import java.io.IOException

class Clickstream private constructor(private val apiKey: String, private val endpoint: String) {
  private val client = OkHttpClient()

  fun sendEvent(event: ClickstreamEvent) = send(event, "event")

  fun sendTechEvent(event: ClickstreamEvent) = send(event, "tech")

  private fun send(event: ClickstreamEvent, kind: String) {
    val body = JSONObject().put("type", kind).put("message", event.message).toString()
    val request = Request.Builder()
      .url(endpoint)
      .header(API_KEY_HEADER, apiKey)
      .post(body.toRequestBody("application/json".toMediaType()))
      .build()
    client.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        Log.w(TAG, "event not sent", e)
      }

      override fun onResponse(call: Call, response: Response) {
        response.close()
      }
    })
  }

  /** The context, advertising and database settings are taken in the SDK's form and not used. */
  class Builder(context: Context, private val apiKey: String, private val endpoint: String) {
    fun canSendAdvertisingInfo(canSend: Boolean, crashlyticsDisabled: Boolean) = this

    fun setDataBaseSettings(databaseFlushingIsEnabled: Boolean) = this

    fun build() = Clickstream(apiKey, endpoint)
  }

  companion object {
    const val API_KEY_HEADER = "X-Api-Key"
    private const val TAG = "Clickstream"
  }
}
