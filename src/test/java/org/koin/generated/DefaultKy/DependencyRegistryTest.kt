/*
 * Tests how dependencies are registered and resolved. ScopeHolder.registryOf gives each container
 * a registry made of a list of kept instances and a map from class to factory.
 * registerDependencies fills the registry of ContainerProvider.provide() without running any
 * factory, logging each type under the "DI CONTAINER" tag. ResolveDependencyLambda looks first for
 * a kept instance, then for the scope's factory, then in Container.defaultInstance's registry, and
 * keeps what it makes. The @Before step empties the fallback and provider registries so that
 * entries left by one test do not reach the next.
 */
package org.koin.generated.DefaultKy

import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DependencyRegistryTest {
    /**
     * A fresh Container per test, so registry starts empty, while fallback belongs to the default
     * container.
     */
    private val scope = Container()
    private val registry = ScopeHolder.registryOf(scope)
    private val fallback = ScopeHolder.registryOf(Container.defaultInstance)

    @Before
    fun emptyTheSharedRegistries() {
        // Clears both the instances and the factories of each shared registry.
        for (shared in listOf(fallback, ScopeHolder.registryOf(ContainerProvider.provide()))) {
            shared.instances.clear()
            shared.factories.clear()
        }
    }

    @Test
    fun registersEveryEntryLoggedAndLazily() {
        // Registering runs no producer: Resources' would throw (no Context is kept), Dependency30's
        // would call this fallback factory.
        var made = 0
        fallback.factories[DependencyType::class] = { made++; DependencyType() }
        DependencyRegistry.registerDependencies()
        assertEquals(0, made)

        val declared = ScopeHolder.registryOf(ContainerProvider.provide())
        // The test expects 108 factories and 108 log lines. zip pairs them by position, so the
        // check relies on factories iterating in registration order, with each message naming the
        // type registered at the same step.
        assertEquals(108, declared.factories.size)
        val logged = ShadowLog.getLogsForTag("DI CONTAINER").map { it.msg }
        assertEquals(108, logged.size)
        assertTrue(logged.zip(declared.factories.keys).all { (message, type) -> message.contains(type.java.name) })

        val application = RuntimeEnvironment.getApplication()
        // The Application is kept as an instance so producers needing it, such as the one for
        // Resources, can find it. The counting factory lets the test see Dependency30's single
        // resolution.
        declared.instances.add(application)
        declared.factories[DependencyType::class] = { made++; DependencyType() }
        // take(108) keeps the loop to the declared entries, leaving out the DependencyType factory
        // added just above if that key is new.
        for (type in declared.factories.keys.take(108)) {
            assertTrue(type.java.isInstance(declared.factories.getValue(type)()))
        }
        assertSame(application.resources, declared.factories.getValue(Resources::class)())
        // Dependency30's producer resolved DependencyType through its factory once, and keeps it
        val resolved = declared.factories.getValue(Dependency30::class)() as ResolvedDependency
        assertEquals(1, made)
        assertSame(resolved.value, declared.instances.last())
    }

    @Test
    fun resolvesTheInstanceThenTheFactoryThenTheFallback() {
        val resolve = ResolveDependencyLambda(scope)
        val kept = DependencyType()
        registry.instances.add(kept)
        registry.factories[DependencyType::class] = { DependencyType() }
        // A kept instance wins even though a factory for the same type is present.
        assertSame(kept, resolve().value)

        registry.instances.clear()
        var made = 0
        registry.factories[DependencyType::class] = { made++; DependencyType() }
        // With no instance, the factory runs once and its product is kept, so the second resolve
        // returns the same object and made stays 1.
        val product = resolve().value
        assertSame(product, resolve().value)
        assertEquals(1, made)

        // a factory that throws, like a missing one, leads to the fallback registry
        registry.instances.clear()
        registry.factories[DependencyType::class] = { error("broken") }
        fallback.factories[DependencyType::class] = { DependencyType() }
        val fromFallback = resolve().value
        // The fallback's product is kept in the fallback registry, not in the scope's registry. It
        // is found there again after the scope's factories are cleared.
        assertSame(fromFallback, fallback.instances.single())
        registry.factories.clear()
        assertSame(fromFallback, resolve().value)
    }

    @Test
    fun missingFromBothRegistriesThrows() {
        // With nothing kept and no factory in either registry, the exception message is just the
        // class name.
        val error = assertThrows(MissingDependencyException::class.java) { ResolveDependencyLambda(scope)() }
        assertEquals(DependencyType::class.java.name, error.message)
    }
}
