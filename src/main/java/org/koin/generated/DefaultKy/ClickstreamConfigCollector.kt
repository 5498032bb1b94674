/*
 * Builds a new ClickstreamClient whenever a distinct ClickstreamConfig is emitted and stores it on
 * the view model. A config equal to lastConfig is skipped. The client is assembled bottom-up:
 * settings, the request builder, the sender and storage feed the event repository; the device id
 * and device info providers feed event metadata; and the session classes feed the processor. The
 * device id provider lives in ClickstreamSingleton and is reused across configs, while device info
 * is replaced each time.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

class ClickstreamConfigCollector(
    private val viewModel: ClickstreamViewModel,
) : FlowCollector<ClickstreamConfig> {

    override suspend fun emit(value: ClickstreamConfig) {

        // The comparison uses equals on the config, so re-emitting an equal value keeps the
        // existing client.
        if (viewModel.lastConfig == value) {
            return
        }

        viewModel.lastConfig = value

        val apiKey = Secrets.reveal(value.apiKey)
        val url = Secrets.reveal(value.url)
        val context = viewModel.context
        val networkClientBuilder = viewModel.networkClientBuilder

        val clientSettings = ClientSettings(url, apiKey)
        // Every client built here gets a 10-second timeout and ten retries.
        clientSettings.timeoutMillis = 10_000L
        clientSettings.retryCount = 10

        if (networkClientBuilder == null) {
            throw IllegalStateException("NetworkClientBuilder must be set")
        }

        val applicationContext = context.applicationContext
        val coldConfig = ClickstreamSingleton.lazyConfig.value
        val requestBuilder = EventRequestBuilder(clientSettings, coldConfig)
        // This requires the concrete NetworkClientBuilderImpl, and any other implementation fails
        // the cast.
        val httpClient = (networkClientBuilder as NetworkClientBuilderImpl).client
        val eventSender = EventSender(clientSettings, httpClient)
        val eventStorage = EventStorage(applicationContext, clientSettings)

        // the device id provider is created once and shared through the singleton
        if (ClickstreamSingleton.deviceIdProvider == null) {
            ClickstreamSingleton.deviceIdProvider = DeviceIdProvider(applicationContext, DeviceIdFactory())
        }
        val deviceIdProvider = ClickstreamSingleton.deviceIdProvider as DeviceIdProvider
        val deviceIdReader = DeviceIdReader(deviceIdProvider)

        val deviceInfoProvider = DeviceInfoProvider(applicationContext, deviceIdProvider, deviceIdReader)
        // The provider is overwritten on each new config, so the singleton points at the most
        // recent provider.
        ClickstreamSingleton.deviceInfoProvider = deviceInfoProvider

        val eventMetaProvider = EventMetaProvider(eventStorage, deviceInfoProvider)
        val eventRepository = EventRepository(requestBuilder, eventSender, eventMetaProvider)
        val networkStateProvider = NetworkStateProvider(applicationContext)
        val timeProvider = TimeProvider()
        val sessionPreferences = SessionPreferences(applicationContext, clientSettings)
        val sessionManager = SessionManager(applicationContext, networkStateProvider, timeProvider, sessionPreferences)
        val sessionProvider = SessionProvider(sessionManager)
        val eventProcessor = EventProcessor(eventRepository, sessionProvider)

        viewModel.client = ClickstreamClient(eventProcessor, ClickstreamSingleton.deviceInfoProvider)
    }
}
