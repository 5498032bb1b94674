// Stand-ins for the payment SDK's internal modules and the dependencies that SPayComponent is built
// from. The modules are plain; each provider of the dependencies makes a new plain object on
// each get(), and the context providers hand on the SDK's context. Not the real SDK.
package sdk.spay

import android.content.Context
import javax.inject.Provider

class SPayDependencies(val sdkContext: Context) {
    val contextFactory: Provider<Context> = Provider { sdkContext }
    val configFactory: Provider<Any> = Provider { Any() }
    val environmentProvider: Provider<Any> = Provider { Any() }
    val httpClientProvider: Provider<Any> = Provider { Any() }
    val featuresHandlerProvider: Provider<Any> = Provider { FeaturesHandler() }
    val dataContractProvider: Provider<Any> = Provider { SPayDataContract() }
    val metricFactory: Provider<Any> = Provider { Any() }
    val sdkConfigFactory: Provider<Any> = Provider { Any() }
    val resourcesFactory: Provider<Any> = Provider { Any() }
    val dispatchersProvider: Provider<Any> = Provider { Any() }
    val authHandlerProvider: Provider<Any> = Provider { AuthHandler() }
    val setCookieHandlerProvider: Provider<Any> = Provider { SetCookieHandler() }
    val loggerProvider: Provider<Any> = Provider { Any() }
    val paymentTokenFactory: Provider<Any> = Provider { Any() }
    val partnerSettingsFactory: Provider<Any> = Provider { Any() }

    fun metricFacade() = MetricFacade()
}

class DataModule
class CoreModule
class CookieSourceModule
class KeyStoreModule
class SessionModule
class NetworkModule
class MessageModule
class SPayModule
class HostModule
class UiModule
