/*
 * Checks the object graph that SPayComponent wires from SPayDependencies over the Robolectric
 * application and its ten modules. The tests see which providers hand out one shared instance and
 * which build a new one on each get(). They also check that provideInteractor pairs the shared
 * storage and seamless auth feature with a fresh repository per call.
 */
package sdk.spay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SPayComponentTest {
    private val component = SPayComponent(
        SPayDependencies(RuntimeEnvironment.getApplication()), DataModule(), CoreModule(), CookieSourceModule(),
        KeyStoreModule(), SessionModule(), NetworkModule(), MessageModule(), SPayModule(), HostModule(), UiModule(),
    )

    @Test
    fun provideInteractorBuildsAnInteractorOverTheOneStorage() {
        val interactor = component.provideInteractor()
        val again = component.provideInteractor()

        // Both interactors share the storage from storageProvider and the seamless auth feature.
        // Each gets its own SPayRepositoryImpl, over the one data source from dataSourceProvider.
        assertSame(component.storageProvider.get(), interactor.storage)
        assertSame(interactor.storage, again.storage)
        assertSame(interactor.seamlessAuthFeature, again.seamlessAuthFeature)
        assertNotSame(interactor.repository, again.repository)
        assertSame(component.dataSourceProvider.get(), (interactor.repository as SPayRepositoryImpl).dataSource)
    }

    @Test
    fun scopedProvidersGiveOneInstanceAndFactoriesANewOne() {
        // Scoped providers return the same object on every get().
        for (scoped in listOf(component.routerProvider, component.timerProvider, component.hostConfigProvider,
            component.viewModelFactoryProvider)) {
            assertSame(scoped.get(), scoped.get())
        }
        // Factories return a new object on every get().
        for (factory in listOf(component.sessionRepositoryFactory, component.keyStoreFactory,
            component.paymentFlowFactory, component.mainViewModelFactory)) {
            assertNotSame(factory.get(), factory.get())
        }
    }

    @Test
    fun viewModelMapGivesAProviderOfEachClass() {
        val viewModels = component.viewModelFactories.get()

        // The map must hold 31 view model classes, each with a provider producing an instance of
        // its key class. The class name serves as the failure message.
        assertEquals(31, viewModels.size)
        for ((viewModelClass, provider) in viewModels) {
            assertTrue(viewModelClass.name, viewModelClass.isInstance(provider.get()))
        }
    }
}
