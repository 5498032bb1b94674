/*
 * The classes form a tree of dependencies under ClickstreamClient. EventProcessor joins an
 * EventRepository (request builder, OkHttp sender and event metadata from storage and device info)
 * with a SessionProvider over a SessionManager. One ClientSettings reaches the request builder,
 * sender, storage and session preferences. Device identity passes from DeviceIdFactory through
 * DeviceIdProvider and DeviceIdReader into DeviceInfoProvider.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import okhttp3.OkHttpClient

// The clickstream client's parts that ClickstreamConfigCollector builds. Each holds what it is given.

data class ClickstreamConfig(val apiKey: String, val url: String)

/** The config's values are kept hidden: reveal hands its input back unchanged. */
object Secrets {
    fun reveal(value: String): String = value
}

class ClientSettings(val url: String, val apiKey: String) {
    /**
     * Both start at zero, and because they are var they can change after the settings object is
     * shared.
     */
    var timeoutMillis: Long = 0L
    var retryCount: Int = 0
}

/** The view model that the collector builds its client on. */
class ClickstreamViewModel(val context: Context, var networkClientBuilder: NetworkClientBuilder?) {
    var lastConfig: ClickstreamConfig? = null
    var client: ClickstreamClient? = null
}

/** What is shared by every client of the process. */
object ClickstreamSingleton {
    /**
     * lazyOf(null) is a Lazy that already holds null, so reading it before it is replaced gives
     * null and computes nothing.
     */
    var lazyConfig: Lazy<ClickstreamConfig?> = lazyOf(null)
    var deviceIdProvider: DeviceIdProvider? = null
    var deviceInfoProvider: DeviceInfoProvider? = null
}

interface NetworkClientBuilder

class NetworkClientBuilderImpl(val client: OkHttpClient) : NetworkClientBuilder

/**
 * config may be null, as the value of ClickstreamSingleton.lazyConfig is until it is replaced.
 */
class EventRequestBuilder(val clientSettings: ClientSettings, val config: ClickstreamConfig?)

class EventSender(val clientSettings: ClientSettings, val httpClient: OkHttpClient)

class EventStorage(val context: Context, val clientSettings: ClientSettings)

class DeviceIdFactory

class DeviceIdProvider(val context: Context, val deviceIdFactory: DeviceIdFactory)

class DeviceIdReader(val deviceIdProvider: DeviceIdProvider)

class DeviceInfoProvider(
    val context: Context,
    val deviceIdProvider: DeviceIdProvider,
    val deviceIdReader: DeviceIdReader,
)

class EventMetaProvider(val eventStorage: EventStorage, val deviceInfoProvider: DeviceInfoProvider)

class EventRepository(
    val requestBuilder: EventRequestBuilder,
    val eventSender: EventSender,
    val eventMetaProvider: EventMetaProvider,
)

class NetworkStateProvider(val context: Context)

class TimeProvider

class SessionPreferences(val context: Context, val clientSettings: ClientSettings)

class SessionManager(
    val context: Context,
    val networkStateProvider: NetworkStateProvider,
    val timeProvider: TimeProvider,
    val sessionPreferences: SessionPreferences,
)

class SessionProvider(val sessionManager: SessionManager)

class EventProcessor(val eventRepository: EventRepository, val sessionProvider: SessionProvider)

/**
 * deviceInfoProvider may be null, as ClickstreamSingleton.deviceInfoProvider is before it is set.
 */
class ClickstreamClient(val eventProcessor: EventProcessor, val deviceInfoProvider: DeviceInfoProvider?)
