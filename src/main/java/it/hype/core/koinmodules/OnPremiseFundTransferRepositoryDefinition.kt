/*
 * Supplies an OnPremiseFundTransferRepository backed by the OnPremiseFundTransferService from the
 * requesting scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.bonifico.OnPremiseFundTransferService
import it.hype.core.repository.bonifico.OnPremiseFundTransferRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnPremiseFundTransferRepositoryDefinition :
    Function2<Scope, ParametersHolder, OnPremiseFundTransferRepository> {
    /**
     * Only the scope is used here; p is never read. This definition is separate from the
     * FundTransferRepository one and resolves a different service type.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): OnPremiseFundTransferRepository {
        return OnPremiseFundTransferRepository(
            scope.get<OnPremiseFundTransferService>()
        )
    }
}
