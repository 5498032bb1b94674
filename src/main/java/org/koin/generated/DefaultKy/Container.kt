package org.koin.generated.DefaultKy

import android.util.Log
import kotlin.reflect.KClass

/**
 * A scope's registry: the instances already made, and the producers that make one of a type when
 * it is first resolved.
 */
class ScopeRegistry {
    val instances: MutableList<Any> = ArrayList()
    val factories: MutableMap<KClass<*>, Function0<*>> = LinkedHashMap()
}

/** Holds a scope's registry. */
abstract class ScopeHolder {
    private val registry = ScopeRegistry()

    companion object {
        fun registryOf(scope: ScopeHolder): ScopeRegistry = scope.registry
    }
}

/** The DI container. defaultInstance is the app-wide one that every scope falls back on. */
class Container : ScopeHolder() {
    companion object {
        @JvmField
        val defaultInstance = Container()
    }
}

/** Provides the SDK's own container, one for the process, apart from Container.defaultInstance. */
object ContainerProvider {
    private val container = Container()

    @JvmStatic
    fun provide(): Container = container
}

object Scopes {
    /** The registry that a scope falls back on: the default container's, whichever scope asks. */
    fun fallbackRegistry(scope: ScopeHolder, requester: ScopeHolder): ScopeRegistry =
        ScopeHolder.registryOf(Container.defaultInstance)
}

object DependencyDeclarer {
    /**
     * Logs a declaration and hands back the container's producers, into which the caller puts the
     * entry. The priority orders nothing: every producer is kept in the one map.
     */
    @JvmStatic
    fun declare(
        tag: String,
        message: String,
        throwable: Throwable?,
        priority: Int,
        container: Container,
    ): MutableMap<KClass<*>, Function0<*>> {
        DiLogger.log(tag, message, throwable)
        return ScopeHolder.registryOf(container).factories
    }
}

object DiLogger {
    fun log(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }
}

class MissingDependencyException(message: String) : RuntimeException(message)

object ClassNames {
    fun nameOf(type: Class<*>): String = type.name
}

/** The type that ResolveDependencyLambda resolves; the caller declares its producer or instance. */
class DependencyType

/** What ResolveDependencyLambda produces, so it is the Dependency30 that it is declared under. */
class ResolvedDependency(val value: DependencyType) : Dependency30
