package it.hype.app.ui.main

import it.hype.core.repository.wolf.WolfRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for WolfRepository. It caches nothing, so repeated calls each do a fresh lookup in
 * the chosen scope.
 */
class InjectWolfRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> WolfRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): WolfRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(WolfRepository::class, qualifier, parameters)
}
