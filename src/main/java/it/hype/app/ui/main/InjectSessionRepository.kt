package it.hype.app.ui.main

import it.hype.core.repository.SessionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for SessionRepository. The scope is picked again on each call, so the component's
 * scope must still be usable then.
 */
class InjectSessionRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SessionRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): SessionRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(SessionRepository::class, qualifier, parameters)
}
