/*
 * Wires the SDK's object graph by hand, in Dagger's generated style. The constructor receives the
 * host's dependencies and a set of module objects. Property initializers then chain factories, so
 * each later factory receives the providers built above it. Providers wrapped in DoubleCheck
 * create their object once and hand that same instance to every consumer in this component, so
 * storage, router, host config, session, timer and the message and network clients are each
 * shared. Thirty-one view model factories are collected into a class-keyed map behind
 * viewModelFactoryProvider. provideInteractor builds a fresh repository and interactor from the
 * same providers each time it is called.
 */
package sdk.spay

import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * None of the module arguments is kept as a property. Each one is read only while the property
 * initializers below run, so changing which factory receives a module means editing those
 * initializers, not later code.
 */
class SPayComponent(
    dependencies: SPayDependencies,
    dataModule: DataModule,
    coreModule: CoreModule,
    cookieSource: CookieSourceModule,
    keyStore: KeyStoreModule,
    sessionSource: SessionModule,
    networkSource: NetworkModule,
    messageRepo: MessageModule,
    spayModule: SPayModule,
    hostHelper: HostModule,
    uiModule: UiModule
) : SPayComponentApi {
    /**
     * Kept as a property because provideInteractor runs after construction and still needs the
     * host's providers, metricFacade and sdkContext. A plain constructor parameter is visible only
     * to initializers and init blocks.
     */
    val dependencies: SPayDependencies = dependencies

    /**
     * Initializers run top to bottom in declaration order, so every provider must be declared
     * above the first property that reads it. DoubleCheck makes the storage object get created on
     * the first get and then reused. Router, order and resource use cases, the timer and many view
     * model factories all reach this one instance.
     */
    val storageProvider = DoubleCheck.provider(StorageFactory(coreModule))

    /**
     * This factory is not wrapped in DoubleCheck, so no caching is added here. The host resolver
     * below and the main and payment-flow view model factories all take this same factory object.
     */
    val keyStoreFactory: KeyStoreFactory = KeyStoreFactory(keyStore, dependencies.contextFactory)

    /**
     * The HostResolverFactory provider is built inline and never stored, so the host config
     * factory is its only consumer in this class. The outer DoubleCheck gives one shared host
     * config to the message client, the auth and OTP use cases, the payment flow and many view
     * models.
     */
    val hostConfigProvider = DoubleCheck.provider(HostConfigFactory(hostHelper, DoubleCheck.provider(HostResolverFactory(hostHelper, keyStoreFactory, dependencies.configFactory)), dependencies.environmentProvider))

    /**
     * The message client needs host config, and the network client on the next line needs the
     * message client. These three declarations must therefore stay in this relative order.
     */
    val messageClientProvider = DoubleCheck.provider(MessageClientFactory(messageRepo, hostConfigProvider))

    /**
     * Combines the cached message client with the host's HTTP client and feature handler
     * providers. The single cached result is shared by the data source, the network use cases and
     * the main view model. This is the only place networkSource is read.
     */
    val networkClientProvider = DoubleCheck.provider(NetworkClientFactory(networkSource, messageClientProvider, dependencies.httpClientProvider, dependencies.featuresHandlerProvider))

    /**
     * keyStore feeds four separate factories: this one, KeyStoreFactory, KeyStoreManagerFactory
     * and CipherFactory. None of the four is wrapped in DoubleCheck here. This alias factory goes
     * to the data source and the result view model.
     */
    val keyAliasFactory: KeyAliasFactory = KeyAliasFactory(keyStore)

    /**
     * The data source is cached. Both sessionRepositoryFactory and provideInteractor read this
     * provider, so they reach the same data source object.
     */
    val dataSourceProvider = DoubleCheck.provider(SPayDataSourceFactory(coreModule, dependencies.contextFactory, networkClientProvider, keyAliasFactory, dependencies.featuresHandlerProvider))

    /**
     * Not wrapped in DoubleCheck, yet passed to most use case factories and several state and flow
     * factories. Whether they share one repository therefore depends on SessionRepositoryFactory
     * itself, not on this component.
     */
    val sessionRepositoryFactory: SessionRepositoryFactory = SessionRepositoryFactory(coreModule, dataSourceProvider, dependencies.dataContractProvider, dependencies.featuresHandlerProvider, dependencies.metricFactory, dependencies.sdkConfigFactory)

    /**
     * The router is cached, so nearly every use case and view model factory below reaches the same
     * router instance within one component.
     */
    val routerProvider = DoubleCheck.provider(RouterFactory(coreModule, storageProvider, dependencies.dataContractProvider, dependencies.metricFactory))

    val authUseCaseFactory: AuthUseCaseFactory = AuthUseCaseFactory(coreModule, sessionRepositoryFactory, dependencies.configFactory, routerProvider, dependencies.dataContractProvider, dependencies.featuresHandlerProvider, hostConfigProvider)

    /**
     * One CoreStateFactory object is handed to the cards, order and logout use case factories.
     */
    val coreStateFactory: CoreStateFactory = CoreStateFactory(coreModule)

    val cardsUseCaseFactory: CardsUseCaseFactory = CardsUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider, coreStateFactory, dependencies.featuresHandlerProvider)

    val paymentUseCaseFactory: PaymentUseCaseFactory = PaymentUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider, dependencies.featuresHandlerProvider)

    val orderUseCaseFactory: OrderUseCaseFactory = OrderUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider, dependencies.dataContractProvider, storageProvider, dependencies.featuresHandlerProvider, coreStateFactory)

    val resourcesUseCaseFactory: ResourcesUseCaseFactory = ResourcesUseCaseFactory(coreModule, dependencies.resourcesFactory, storageProvider, routerProvider, dependencies.metricFactory)

    val textUseCaseFactory: TextUseCaseFactory = TextUseCaseFactory(coreModule, dependencies.resourcesFactory, dependencies.dataContractProvider)

    val contractUseCaseFactory: ContractUseCaseFactory = ContractUseCaseFactory(coreModule, dependencies.dataContractProvider)

    val partPayUseCaseFactory: PartPayUseCaseFactory = PartPayUseCaseFactory(coreModule, sessionRepositoryFactory, dependencies.dataContractProvider)

    val planUseCaseFactory: PlanUseCaseFactory = PlanUseCaseFactory(coreModule, sessionRepositoryFactory, dependencies.dataContractProvider)

    val scheduleUseCaseFactory: ScheduleUseCaseFactory = ScheduleUseCaseFactory(sessionRepositoryFactory, dependencies.dataContractProvider)

    val installmentUseCaseFactory: InstallmentUseCaseFactory = InstallmentUseCaseFactory(sessionRepositoryFactory, routerProvider, dependencies.featuresHandlerProvider)

    /**
     * The timer is cached. The part-pay interactor, the payment view model and the part-pay timer,
     * part-pay confirm and success view models all get the same timer instance.
     */
    val timerProvider = DoubleCheck.provider(TimerFactory(coreModule, dependencies.featuresHandlerProvider, dependencies.dataContractProvider, storageProvider, dependencies.dispatchersProvider))

    /**
     * Combines the four part-pay use case factories with storage and the timer. It must stay below
     * all of them and is consumed only by the main view model factory.
     */
    val partPayInteractorFactory: PartPayInteractorFactory = PartPayInteractorFactory(partPayUseCaseFactory, planUseCaseFactory, scheduleUseCaseFactory, installmentUseCaseFactory, dependencies.dataContractProvider, storageProvider, timerProvider, dependencies.dispatchersProvider)

    /**
     * The session is cached and built from sessionSource and the router. The main view model
     * factory and the auth flow factory both read it.
     */
    val sessionProvider = DoubleCheck.provider(SessionFactory(sessionSource, routerProvider))

    val logoutUseCaseFactory: LogoutUseCaseFactory = LogoutUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider, dependencies.authHandlerProvider, dependencies.setCookieHandlerProvider, coreStateFactory)

    val sessionStateFactory: SessionStateFactory = SessionStateFactory(sessionRepositoryFactory)

    val navigationUseCaseFactory: NavigationUseCaseFactory = NavigationUseCaseFactory(coreModule, routerProvider)

    /**
     * The seamless auth feature is cached. The main view model factory, paymentFlowFactory and
     * provideInteractor therefore all get the same feature object.
     */
    val seamlessAuthFeatureProvider = DoubleCheck.provider(SeamlessAuthFeatureFactory(uiModule, dependencies.contextFactory))

    val otpUseCaseFactory: OtpUseCaseFactory = OtpUseCaseFactory(coreModule, sessionRepositoryFactory, dependencies.configFactory, routerProvider, dependencies.featuresHandlerProvider, hostConfigProvider)

    val bonusesUseCaseFactory: BonusesUseCaseFactory = BonusesUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider)

    val promoUseCaseFactory: PromoUseCaseFactory = PromoUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider)

    val keyStoreManagerFactory: KeyStoreManagerFactory = KeyStoreManagerFactory(keyStore, dependencies.contextFactory)

    /**
     * The widest consumer in the component, taking 29 arguments. Most of the use case factories,
     * the session, router, host config and network providers, and the host's logger and
     * dispatchers converge here. Arguments are positional, so when the constructor changes, their
     * order must change with it.
     */
    val mainViewModelFactory: MainViewModelFactory = MainViewModelFactory(storageProvider, dependencies.dataContractProvider, authUseCaseFactory, cardsUseCaseFactory, paymentUseCaseFactory, orderUseCaseFactory, resourcesUseCaseFactory, textUseCaseFactory, contractUseCaseFactory, partPayInteractorFactory, dependencies.featuresHandlerProvider, sessionProvider, routerProvider, logoutUseCaseFactory, dependencies.authHandlerProvider, sessionStateFactory, hostConfigProvider, keyStoreFactory, dependencies.metricFactory, messageClientProvider, networkClientProvider, navigationUseCaseFactory, dependencies.dispatchersProvider, seamlessAuthFeatureProvider, otpUseCaseFactory, bonusesUseCaseFactory, promoUseCaseFactory, dependencies.loggerProvider, keyStoreManagerFactory)

    val cardsViewModelFactory: CardsViewModelFactory = CardsViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider)

    /**
     * Only the two auth view model factories on the following lines read this network use case
     * factory.
     */
    val networkUseCaseFactory: NetworkUseCaseFactory = NetworkUseCaseFactory(networkClientProvider, dependencies.dataContractProvider)

    val authViewModelFactory: AuthViewModelFactory = AuthViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, storageProvider, routerProvider, dependencies.featuresHandlerProvider, networkUseCaseFactory)

    val authWebViewModelFactory: AuthWebViewModelFactory = AuthWebViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, storageProvider, routerProvider, dependencies.featuresHandlerProvider, dependencies.authHandlerProvider, networkUseCaseFactory)

    /**
     * The external app handler is cached. The payment view model and the part-pay flow share one
     * instance. This is the only place spayModule is read.
     */
    val externalAppProvider = DoubleCheck.provider(ExternalAppFactory(spayModule, storageProvider, dependencies.featuresHandlerProvider))

    /**
     * Not cached here, and consumed only by the payment view model factory on the next line.
     */
    val deviceInfoFactory: DeviceInfoFactory = DeviceInfoFactory(coreModule, dependencies.featuresHandlerProvider, dependencies.dataContractProvider, storageProvider, dependencies.dispatchersProvider)

    val paymentViewModelFactory: PaymentViewModelFactory = PaymentViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, dependencies.featuresHandlerProvider, storageProvider, routerProvider, dependencies.authHandlerProvider, timerProvider, hostConfigProvider, externalAppProvider, deviceInfoFactory)

    val bankSelectionViewModelFactory: BankSelectionViewModelFactory = BankSelectionViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, storageProvider, routerProvider, dependencies.featuresHandlerProvider)

    val profileViewModelFactory: ProfileViewModelFactory = ProfileViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, storageProvider, routerProvider)

    val logoutViewModelFactory: LogoutViewModelFactory = LogoutViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider)

    val offerViewModelFactory: OfferViewModelFactory = OfferViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider)

    val offerDetailsViewModelFactory: OfferDetailsViewModelFactory = OfferDetailsViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider)

    val otpViewModelFactory: OtpViewModelFactory = OtpViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, hostConfigProvider)

    val bnplInfoViewModelFactory: BnplInfoViewModelFactory = BnplInfoViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, storageProvider, routerProvider, dependencies.featuresHandlerProvider)

    /**
     * CipherFactory is read only by the security view model factory.
     */
    val cipherFactory: CipherFactory = CipherFactory(keyStore, dependencies.contextFactory)

    val securityViewModelFactory: SecurityViewModelFactory = SecurityViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider, cipherFactory)

    /**
     * The validator factory is read only by the card input view model factory.
     */
    val validatorFactory: ValidatorFactory = ValidatorFactory(dependencies.dataContractProvider)

    val cardInputViewModelFactory: CardInputViewModelFactory = CardInputViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, validatorFactory, routerProvider)

    /**
     * The only place dataModule is read. The payment flow view model factory and the part-pay,
     * schedule, agreement, conditions, error, timer and confirm view model factories all receive
     * this same factory object.
     */
    val paymentFlowFactory: PaymentFlowFactory = PaymentFlowFactory(dataModule, dependencies.dataContractProvider, storageProvider, dependencies.featuresHandlerProvider, dependencies.authHandlerProvider, dependencies.setCookieHandlerProvider, seamlessAuthFeatureProvider, dependencies.metricFactory, sessionRepositoryFactory)

    /**
     * Wraps the session repository factory for the part-pay flow factory, which is its only
     * consumer.
     */
    val sessionCleanerFactory: SessionCleanerFactory = SessionCleanerFactory(sessionRepositoryFactory)

    val partPayFlowFactory: PartPayFlowFactory = PartPayFlowFactory(partPayUseCaseFactory, routerProvider, dependencies.dataContractProvider, sessionCleanerFactory, dependencies.featuresHandlerProvider, externalAppProvider, storageProvider)

    val authFlowFactory: AuthFlowFactory = AuthFlowFactory(dependencies.dataContractProvider, dependencies.metricFactory, sessionProvider, dependencies.authHandlerProvider, routerProvider, hostConfigProvider, dependencies.paymentTokenFactory)

    val authStateFactory: AuthStateFactory = AuthStateFactory(dependencies.authHandlerProvider, dependencies.metricFactory)

    /**
     * The error state factory is shared by the payment flow and result view model factories.
     */
    val errorStateFactory: ErrorStateFactory = ErrorStateFactory(sessionRepositoryFactory, routerProvider)

    /**
     * Brings the payment, part-pay and auth flow factories together with the auth and error state
     * factories and both key store factories. It is also the only consumer of the host's partner
     * settings factory.
     */
    val paymentFlowViewModelFactory: PaymentFlowViewModelFactory = PaymentFlowViewModelFactory(storageProvider, dependencies.dataContractProvider, routerProvider, dependencies.metricFactory, paymentFlowFactory, dependencies.authHandlerProvider, partPayFlowFactory, authFlowFactory, authStateFactory, errorStateFactory, keyStoreFactory, keyStoreManagerFactory, textUseCaseFactory, dependencies.featuresHandlerProvider, dependencies.dispatchersProvider, hostConfigProvider, dependencies.partnerSettingsFactory)

    val resultStateFactory: ResultStateFactory = ResultStateFactory(sessionRepositoryFactory, routerProvider)

    val resultUseCaseFactory: ResultUseCaseFactory = ResultUseCaseFactory(coreModule, sessionRepositoryFactory, routerProvider)

    /**
     * Besides result and error state, this takes the bonuses use case factory also given to the
     * main view model, and the key alias factory also given to the data source.
     */
    val resultViewModelFactory: ResultViewModelFactory = ResultViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider, resultStateFactory, errorStateFactory, bonusesUseCaseFactory, resultUseCaseFactory, keyAliasFactory)

    /**
     * The receipt factory is consumed only by the receipt view model factory on the next line.
     */
    val receiptFactory: ReceiptFactory = ReceiptFactory(sessionRepositoryFactory, storageProvider, routerProvider, dependencies.dataContractProvider)

    val receiptViewModelFactory: ReceiptViewModelFactory = ReceiptViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider, dependencies.authHandlerProvider, receiptFactory, dependencies.setCookieHandlerProvider, hostConfigProvider)

    val helpViewModelFactory: HelpViewModelFactory = HelpViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider)

    val partPayViewModelFactory: PartPayViewModelFactory = PartPayViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider)

    val partPayScheduleViewModelFactory: PartPayScheduleViewModelFactory = PartPayScheduleViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider, dependencies.featuresHandlerProvider, dependencies.authHandlerProvider)

    val partPayAgreementViewModelFactory: PartPayAgreementViewModelFactory = PartPayAgreementViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider)

    val partPayConditionsViewModelFactory: PartPayConditionsViewModelFactory = PartPayConditionsViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider)

    val partPayErrorViewModelFactory: PartPayErrorViewModelFactory = PartPayErrorViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider)

    val partPayTimerViewModelFactory: PartPayTimerViewModelFactory = PartPayTimerViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider, timerProvider)

    val partPayConfirmViewModelFactory: PartPayConfirmViewModelFactory = PartPayConfirmViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, paymentFlowFactory, routerProvider, storageProvider, timerProvider, hostConfigProvider, dependencies.featuresHandlerProvider)

    val successViewModelFactory: SuccessViewModelFactory = SuccessViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, timerProvider, dependencies.featuresHandlerProvider, storageProvider, hostConfigProvider)

    val errorViewModelFactory: ErrorViewModelFactory = ErrorViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider)

    val loadingViewModelFactory: LoadingViewModelFactory = LoadingViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, hostConfigProvider)

    val settingsViewModelFactory: SettingsViewModelFactory = SettingsViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider)

    val bonusesViewModelFactory: BonusesViewModelFactory = BonusesViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, hostConfigProvider)

    val promoViewModelFactory: PromoViewModelFactory = PromoViewModelFactory(dependencies.metricFactory, dependencies.dataContractProvider, routerProvider, storageProvider, dependencies.authHandlerProvider)

    // Maps each view model class to the factory that creates it
    @Suppress("UNCHECKED_CAST")
    val viewModelFactories: MapProviderFactory<Class<*>, Any> = MapProviderFactory.builder<Class<*>, Any>(31)
        .put(MainViewModel::class.java, mainViewModelFactory as Provider<Any>)
        .put(CardsViewModel::class.java, cardsViewModelFactory as Provider<Any>)
        .put(AuthViewModel::class.java, authViewModelFactory as Provider<Any>)
        .put(AuthWebViewModel::class.java, authWebViewModelFactory as Provider<Any>)
        .put(PaymentViewModel::class.java, paymentViewModelFactory as Provider<Any>)
        .put(BankSelectionViewModel::class.java, bankSelectionViewModelFactory as Provider<Any>)
        .put(ProfileViewModel::class.java, profileViewModelFactory as Provider<Any>)
        .put(LogoutViewModel::class.java, logoutViewModelFactory as Provider<Any>)
        .put(OfferViewModel::class.java, offerViewModelFactory as Provider<Any>)
        .put(OfferDetailsViewModel::class.java, offerDetailsViewModelFactory as Provider<Any>)
        .put(OtpViewModel::class.java, otpViewModelFactory as Provider<Any>)
        .put(BnplInfoViewModel::class.java, bnplInfoViewModelFactory as Provider<Any>)
        .put(SecurityViewModel::class.java, securityViewModelFactory as Provider<Any>)
        .put(CardInputViewModel::class.java, cardInputViewModelFactory as Provider<Any>)
        .put(PaymentFlowViewModel::class.java, paymentFlowViewModelFactory as Provider<Any>)
        .put(ResultViewModel::class.java, resultViewModelFactory as Provider<Any>)
        .put(ReceiptViewModel::class.java, receiptViewModelFactory as Provider<Any>)
        .put(HelpViewModel::class.java, helpViewModelFactory as Provider<Any>)
        .put(PartPayViewModel::class.java, partPayViewModelFactory as Provider<Any>)
        .put(PartPayScheduleViewModel::class.java, partPayScheduleViewModelFactory as Provider<Any>)
        .put(PartPayAgreementViewModel::class.java, partPayAgreementViewModelFactory as Provider<Any>)
        .put(PartPayConditionsViewModel::class.java, partPayConditionsViewModelFactory as Provider<Any>)
        .put(PartPayErrorViewModel::class.java, partPayErrorViewModelFactory as Provider<Any>)
        .put(PartPayTimerViewModel::class.java, partPayTimerViewModelFactory as Provider<Any>)
        .put(PartPayConfirmViewModel::class.java, partPayConfirmViewModelFactory as Provider<Any>)
        .put(SuccessViewModel::class.java, successViewModelFactory as Provider<Any>)
        .put(ErrorViewModel::class.java, errorViewModelFactory as Provider<Any>)
        .put(LoadingViewModel::class.java, loadingViewModelFactory as Provider<Any>)
        .put(SettingsViewModel::class.java, settingsViewModelFactory as Provider<Any>)
        .put(BonusesViewModel::class.java, bonusesViewModelFactory as Provider<Any>)
        .put(PromoViewModel::class.java, promoViewModelFactory as Provider<Any>)
        .build()

    /**
     * The map above is sized for 31 entries and receives exactly 31 puts. Each factory is cast to
     * Provider<Any>, which is checked at runtime only against the erased Provider type, so a
     * factory that is not a Provider would throw ClassCastException during construction.
     * MapProviderFactory holds providers, so building the map calls no factory's get. The
     * DoubleCheck here caches a single ViewModelFactoryFactory result built from that map.
     */
    val viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory(viewModelFactories))

    // Builds the repository by hand, then the interactor on top of it
    override fun provideInteractor(): SPayInteractor {
        // On the DoubleCheck providers (storage, seamless auth, data source), get returns the
        // component's shared instance. The host's providers return whatever they supply. Each cast
        // throws ClassCastException if a provider yields some other type.
        val dataContract = dependencies.dataContractProvider.get() as SPayDataContract
        val sPayStorage = storageProvider.get() as SPayStorage
        val featuresHandler = dependencies.featuresHandlerProvider.get() as FeaturesHandler
        val authHandler = dependencies.authHandlerProvider.get() as AuthHandler
        val setCookieHandler = dependencies.setCookieHandlerProvider.get() as SetCookieHandler
        val seamlessAuthFeature = seamlessAuthFeatureProvider.get() as SeamlessAuthFeature
        // metricFacade is called directly on dependencies, not through a provider, so it is called
        // again for the repository.
        val metricFacade = dependencies.metricFacade()
        val sPayDataSource = dataSourceProvider.get() as SPayDataSource
        // The repository gets its own data contract, feature handler and metric facade from second
        // calls to the same sources. Whether these are the same objects as the interactor's
        // depends on the host's providers.
        val sPayDataContract = dependencies.dataContractProvider.get() as SPayDataContract
        val repositoryFeaturesHandler = dependencies.featuresHandlerProvider.get() as FeaturesHandler
        val repositoryMetricFacade = dependencies.metricFacade()
        val sdkContext = dependencies.sdkContext
        // checkNotNullFromProvides throws NullPointerException on a null argument and otherwise
        // returns it unchanged. The first handler is typed as the NetworkErrorHandler interface
        // and the second keeps the implementation type. Both are passed to the repository
        // constructor in those two positions.
        val networkErrorHandler: NetworkErrorHandler = Preconditions.checkNotNullFromProvides(NetworkErrorHandlerImpl())
        val networkErrorHandlerImpl = NetworkErrorHandlerImpl()
        val apiResponseErrorHandlerImpl = ApiResponseErrorHandlerImpl()
        // A new repository is built on every call, not cached. Two calls to provideInteractor
        // therefore yield two interactors over two repositories, although both share the cached
        // data source.
        val sPayRepository: SPayRepository = Preconditions.checkNotNullFromProvides(
            SPayRepositoryImpl(sPayDataSource, sPayDataContract, repositoryFeaturesHandler, repositoryMetricFacade, networkErrorHandler, networkErrorHandlerImpl, apiResponseErrorHandlerImpl)
        )
        // The interactor receives the first set of values read above plus the fresh repository.
        // Its arguments are positional and must match the SPayInteractor constructor order.
        return Preconditions.checkNotNullFromProvides(
            SPayInteractor(dataContract, sPayStorage, featuresHandler, authHandler, setCookieHandler, seamlessAuthFeature, metricFacade, sPayRepository)
        )
    }

}
