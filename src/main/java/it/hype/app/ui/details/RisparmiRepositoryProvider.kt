/*
 * Resolves a RisparmiRepository through Koin whenever invoked. The class keeps no instance itself,
 * so whether calls return the same object depends on the Koin definition.
 */
package it.hype.app.ui.details

import it.hype.core.repository.risparmi.RisparmiRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class RisparmiRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> RisparmiRepository {
    override fun invoke(): RisparmiRepository {
        // The component's own scope is used if it is a KoinScopeComponent, otherwise the root
        // scope.
        return (if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(
            clazz = RisparmiRepository::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}
