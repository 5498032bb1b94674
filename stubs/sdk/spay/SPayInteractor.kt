// Stand-ins for the payment SDK's interactor, its repository and the handlers they are built with:
// plain objects that hold what they are given. Not the real SDK.
package sdk.spay

interface SPayComponentApi {
    fun provideInteractor(): SPayInteractor
}

class SPayInteractor(
    val dataContract: SPayDataContract,
    val storage: SPayStorage,
    val featuresHandler: FeaturesHandler,
    val authHandler: AuthHandler,
    val setCookieHandler: SetCookieHandler,
    val seamlessAuthFeature: SeamlessAuthFeature,
    val metricFacade: MetricFacade,
    val repository: SPayRepository,
)

interface SPayRepository

class SPayRepositoryImpl(
    val dataSource: SPayDataSource,
    val dataContract: SPayDataContract,
    val featuresHandler: FeaturesHandler,
    val metricFacade: MetricFacade,
    val networkErrorHandler: NetworkErrorHandler,
    val networkErrorHandlerImpl: NetworkErrorHandlerImpl,
    val apiResponseErrorHandler: ApiResponseErrorHandlerImpl,
) : SPayRepository

interface NetworkErrorHandler

class NetworkErrorHandlerImpl : NetworkErrorHandler

class ApiResponseErrorHandlerImpl

class SPayDataContract

class FeaturesHandler

class AuthHandler

class SetCookieHandler

class MetricFacade
