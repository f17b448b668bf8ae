package it.hype.app.ui.main

import it.hype.core.repository.main.MainRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for MainRepository. The lookup runs on every call, not at construction, so no
 * definition has to exist yet.
 */
class InjectMainRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> MainRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): MainRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(MainRepository::class, qualifier, parameters)
}
