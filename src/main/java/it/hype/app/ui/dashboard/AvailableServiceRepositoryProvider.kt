/*
 * Works as a zero-argument function that fetches an AvailableServiceRepository from Koin on each
 * call, passing the stored qualifier and optional parameter factory through unchanged.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.AvailableServiceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AvailableServiceRepository] from the component's own scope, or from the root scope.
 */
class AvailableServiceRepositoryProvider(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AvailableServiceRepository {
    override fun invoke(): AvailableServiceRepository {
        // The scope is picked on every call, not at construction, so a scope component supplies
        // whatever scope it holds at that moment.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(AvailableServiceRepository::class, qualifier, function)
    }
}
