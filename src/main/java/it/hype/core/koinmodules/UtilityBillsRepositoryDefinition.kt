/*
 * Creates a UtilityBillsRepository from the scope's UtilityBillsService, with no other
 * dependencies.
 */
package it.hype.core.koinmodules

import it.hype.core.api.utilityBills.UtilityBillsService
import it.hype.core.repository.utilityBills.UtilityBillsRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UtilityBillsRepositoryDefinition : Function2<Scope, ParametersHolder, UtilityBillsRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): UtilityBillsRepository {
        // The trailing comma after the single argument is allowed by Kotlin and has no effect. The
        // parameters holder goes unused.
        return UtilityBillsRepository(
            scope.get<UtilityBillsService>(),
        )
    }
}
