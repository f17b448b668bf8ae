/*
 * Builds a FundTransferRepository from the FundTransferService resolved in the requesting scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.bonifico.FundTransferService
import it.hype.core.repository.bonifico.FundTransferRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FundTransferRepositoryDefinition :
    Function2<Scope, ParametersHolder, FundTransferRepository> {
    /**
     * Parameters supplied at injection time are discarded. The repository depends solely on the
     * scope-provided FundTransferService.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): FundTransferRepository {
        return FundTransferRepository(
            scope.get<FundTransferService>()
        )
    }
}
