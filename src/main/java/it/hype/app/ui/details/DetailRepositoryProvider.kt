/*
 * Resolves a DetailRepository from Koin each time it is invoked, passing the optional qualifier
 * and parameter definition on to the lookup unchanged.
 */
package it.hype.app.ui.details

import it.hype.core.repository.movement.DetailRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class DetailRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> DetailRepository {
    override fun invoke(): DetailRepository {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // Koin root scope.
        return (if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(
            clazz = DetailRepository::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}
