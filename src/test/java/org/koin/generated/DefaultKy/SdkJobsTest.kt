/*
 * Robolectric tests of small jobs run as callables or collectors. ClickstreamConfigCollector
 * builds a client in ClickstreamViewModel. ImagesStateUpdater decides showError, SdkInitCoroutine
 * gives SdkRepository a config, and WebViewStateSaver stores WebView state. The remaining jobs are
 * WebViewUriMessage, UrlConfig serialization and findActivity. Each test builds its objects
 * directly, calls the job's invoke or emit, and reads back the resulting state, with suspending
 * calls wrapped in runBlocking.
 */
package org.koin.generated.DefaultKy

import android.content.ContextWrapper
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun collectorBuildsAClientOnlyForANewConfig() = runBlocking {
        val viewModel = ClickstreamViewModel(context, NetworkClientBuilderImpl(OkHttpClient()))
        val collector = ClickstreamConfigCollector(viewModel)
        // The first config builds a client whose sender gets the config's url and key, a 10_000 ms
        // timeout, 10 retries, and the OkHttpClient held by the builder.
        collector.emit(ClickstreamConfig("key", "https://events.test"))
        val first = viewModel.client!!
        val sender = first.eventProcessor.eventRepository.eventSender
        val settings = sender.clientSettings
        assertEquals(listOf("https://events.test", "key", 10_000L, 10), listOf(settings.url, settings.apiKey, settings.timeoutMillis, settings.retryCount))
        assertSame((viewModel.networkClientBuilder as NetworkClientBuilderImpl).client, sender.httpClient)

        // An equal config keeps the existing client object.
        collector.emit(ClickstreamConfig("key", "https://events.test"))
        assertSame(first, viewModel.client)

        // A changed apiKey builds a new client. It takes ClickstreamSingleton's device info
        // provider, and its device id reader wraps the first client's deviceIdProvider, so device
        // identity carries across rebuilds.
        collector.emit(ClickstreamConfig("other", "https://events.test"))
        val second = viewModel.client!!
        assertNotSame(first, second)
        assertSame(ClickstreamSingleton.deviceInfoProvider, second.deviceInfoProvider)
        assertSame(first.deviceInfoProvider!!.deviceIdProvider, second.deviceInfoProvider!!.deviceIdReader.deviceIdProvider)
    }

    @Test
    fun collectorWithoutNetworkClientBuilderThrows() {
        // Without a network client builder, emit throws IllegalStateException and client stays
        // null.
        val viewModel = ClickstreamViewModel(context, null)
        assertThrows(IllegalStateException::class.java) {
            runBlocking { ClickstreamConfigCollector(viewModel).emit(ClickstreamConfig("key", "url")) }
        }
        assertNull(viewModel.client)
    }

    @Test
    fun imagesStateFollowsTheErrorRule() = runBlocking {
        val provider = BannerImageProvider().apply { currentProperty = "main" }
        val holder = ImagesStateHolder(MutableStateFlow(ImagesState()), provider)
        val update = ImagesStateUpdater(holder)
        // A null list with false at 40f sets showError, records pullPercent and copies the
        // provider's currentProperty "main".
        update(null, false, 40f)
        assertEquals(ImagesState(showError = true, pullPercent = 40f, property = "main"), holder.state.value)

        val images = listOf(LiteBannerElement())
        // Any non-null list leaves showError false here: a real list is stored as is, and an empty
        // list also counts whether the flag is true or the pull is at 100f.
        update(images, false, 40f)
        assertFalse(holder.state.value.showError)
        assertSame(images, holder.state.value.images)
        update(emptyList(), true, 40f)
        assertFalse(holder.state.value.showError)
        update(emptyList(), false, 100f)
        assertFalse(holder.state.value.showError)
    }

    @Test
    fun sdkInitGivesTheRepositoryAConfigOverTheStorage() = runBlocking {
        val repository = SdkRepository()
        val storage = SidKeyValueStorage()
        // The job is invoked with the test's CoroutineScope. Afterwards the repository's config
        // must read from this exact storage instance.
        SdkInitCoroutine(repository, storage)(this)
        assertSame(storage, repository.config!!.dataSource)
    }

    @Test
    fun webViewStateIsSavedIntoANewBundle() {
        val holder = WebViewStateHolder()
        val loaded = mutableStateOf(false)
        val webView = WebView(context)
        // A history entry gives the WebView state to save. Each save makes a new non-empty bundle
        // and copies its boolean into loaded.
        shadowOf(webView).pushEntryToHistory("https://sid.test/start")
        val save = WebViewStateSaver(holder, webView, loaded)
        save("https://sid.test/start", true)
        val first = holder.savedState!!
        assertFalse(first.isEmpty)
        assertTrue(loaded.value)
        save("https://sid.test/start", false)
        assertNotSame(first, holder.savedState)
        assertFalse(loaded.value)
    }

    @Test
    fun smallCallbacks() {
        // The message is "SidWebView - uri - " followed by the URI string.
        assertEquals("SidWebView - uri - https://sid.test/a", WebViewUriMessage(Uri.parse("https://sid.test/a"))())
    }

    @Test
    fun urlConfigReadsAndWritesTheSameJsonThroughGsonAndSerialization() {
        // serializeNulls keeps "urlLite":null in Gson's output. Both libraries must reproduce each
        // input exactly, key order included.
        val gson = GsonBuilder().serializeNulls().create()
        for (json in listOf("""{"url":"https://a.test","urlLite":"https://lite.test"}""", """{"url":"https://a.test","urlLite":null}""")) {
            assertEquals(json, Json.encodeToString(Json.decodeFromString<UrlConfig>(json)))
            assertEquals(json, gson.toJson(gson.fromJson(json, UrlConfig::class.java)))
        }
    }

    @Test
    fun findActivityLooksBehindWrappers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // findActivity unwraps two levels of ContextWrapper to reach the activity, and returns
        // null for the Application, which is not an Activity.
        assertSame(activity, findActivity(ContextWrapper(ContextWrapper(activity))))
        assertNull(findActivity(context))
    }
}
