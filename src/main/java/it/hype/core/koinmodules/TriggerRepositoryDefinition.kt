/*
 * Builds a TriggerRepository for Koin around the TriggerService resolved from the requesting
 * scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.trigger.TriggerService
import it.hype.core.repository.trigger.TriggerRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TriggerRepositoryDefinition :
    Function2<Scope, ParametersHolder, TriggerRepository> {
    /**
     * Injection-time parameters are ignored. The build fails if TriggerService cannot be resolved
     * in this scope.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): TriggerRepository =
        TriggerRepository(scope.get<TriggerService>())
}
