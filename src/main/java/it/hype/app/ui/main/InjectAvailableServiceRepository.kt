package it.hype.app.ui.main

import it.hype.core.repository.AvailableServiceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for AvailableServiceRepository. It caches nothing, so every invoke does a fresh
 * scope lookup and returns whatever that scope yields.
 */
class InjectAvailableServiceRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AvailableServiceRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): AvailableServiceRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AvailableServiceRepository::class, qualifier, parameters)
}
