package it.hype.app.ui.main

import it.hype.core.repository.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for UserRepository. A null qualifier asks for the unnamed definition, and null
 * parameters pass nothing to it.
 */
class InjectUserRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> UserRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): UserRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(UserRepository::class, qualifier, parameters)
}
