/*
 * Supplies an MmhRepository from Koin on every invocation, passing the optional qualifier and
 * parameters unchanged to the scope lookup.
 */
package it.hype.app.ui.details

import it.hype.core.repository.mmh.MmhRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MmhRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> MmhRepository {
    override fun invoke(): MmhRepository {
        // Scoped components look in their own scope, so scope-bound definitions resolve. All other
        // components use the global root scope.
        return (if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(
            clazz = MmhRepository::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}
