/*
 * Fetches the UserRepository from Koin whenever it is invoked, and decides between the component's
 * scope and the root scope at call time, not at construction time.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<UserRepository> {
    public override operator fun invoke(): UserRepository {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The class reference and the type argument name the same type, so the lookup key is
        // UserRepository plus the qualifier.
        return scope.get<UserRepository>(UserRepository::class, qualifier, function)
    }
}
