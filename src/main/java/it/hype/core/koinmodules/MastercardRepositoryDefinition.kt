/*
 * Koin definition that builds a MastercardRepository around the MastercardService obtained from
 * the same scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.mastercard.MastercardService
import it.hype.core.repository.mastercard.MastercardRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MastercardRepositoryDefinition :
    Function2<Scope, ParametersHolder, MastercardRepository> {
    /**
     * Call parameters are ignored. The service lookup happens on each invoke and fails if no
     * MastercardService is defined.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): MastercardRepository {
        return MastercardRepository(
            scope.get<MastercardService>()
        )
    }
}
