package org.koin.generated.DefaultKy

/**
 * Resolves DependencyType from the scope's registry, and from the fallback registry when that
 * lookup fails, and wraps the result in ResolvedDependency.
 */
class ResolveDependencyLambda(

    val scope: ScopeHolder
) :
    Function0<ResolvedDependency> {

    override fun invoke(): ResolvedDependency {
        DiLogger.log(
            "DI CONTAINER",
            "Запрошена зависимость с добавлением в контейнер - ${DependencyType::class}"
        )

        // runCatching also catches an exception thrown by a factory, so that failure goes to the
        // fallback registry too.
        val resolved = runCatching {

            val registry = ScopeHolder.registryOf(scope)

            // searching by instances - if dependency was already provided
            // then returning it if found
            // otherwise searching by factories:
            // 1. get factory directly by key
            // 2. calling factory transparently
            // 3. add created dependency to instances pool
            // returning resolved dependency
            // if all was failed - throwing resolution exception

            (registry.instances.find { it is DependencyType }

                ?: registry.factories[DependencyType::class]
                    ?.invoke()
                    ?.also {
                        // The created instance is stored, so later calls find it in instances and
                        // the factory runs only once per registry.
                        registry.instances.add(it)
                    })
                // A result that is not DependencyType becomes null here, which leads to the
                // exception.
                as? DependencyType

                ?: throw MissingDependencyException(
                    DependencyRegistry.describe(DependencyType::class.simpleName),
                )
        }

        // if exception was thrown
        // then trying to get dependency from fallback scope
        val value = resolved.getOrElse {

            // An exception thrown in this fallback lookup is not caught and leaves invoke.
            val registry = Scopes.fallbackRegistry(scope, scope)

            // searching by instances - if dependency was already provided
            // then returning it if found
            // otherwise searching by factories:
            // 1. get factory directly by key
            // 2. calling factory transparently
            // 3. add created dependency to instances pool
            // returning resolved dependency
            (registry.instances.find { it is DependencyType }

                ?: registry.factories[DependencyType::class]
                    ?.invoke()
                    ?.also {
                        registry.instances.add(it)
                    })
                as? DependencyType

                // if all was failed - throwing resolution exception
                ?: throw MissingDependencyException(
                    ClassNames.nameOf(DependencyType::class.java),
                )
        }

        return ResolvedDependency(value)
    }
}
