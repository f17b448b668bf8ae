/*
 * Works as a zero-argument function that looks up a DashboardRepository in Koin each time it is
 * invoked, forwarding the stored qualifier and optional parameter factory.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.dashboard.DashboardRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DashboardRepository] from the component's own scope, or from the root scope.
 */
class DashboardRepositoryProvider(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> DashboardRepository {
    override fun invoke(): DashboardRepository {
        // The scope check runs per invocation, so the instance can be built before a scope
        // component's scope is ready.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(DashboardRepository::class, qualifier, function)
    }
}
