/*
 * Resolves a UserRepository from Koin on each call, so an instance can serve as a () ->
 * UserRepository provider.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.repository.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserRepositoryInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> UserRepository {
    /**
     * If the component is not a KoinScopeComponent, the chain is null, so the root scope is
     * queried instead with the same qualifier and parameters.
     */
    override fun invoke(): UserRepository =
        (component as? KoinScopeComponent)?.scope?.get(
            UserRepository::class,
            qualifier,
            function
        ) ?: component.getKoin().scopeRegistry.rootScope.get(
            UserRepository::class,
            qualifier,
            function
        )
}
