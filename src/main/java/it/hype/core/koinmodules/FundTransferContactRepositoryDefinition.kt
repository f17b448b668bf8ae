/*
 * Koin definition that wraps the scope's FundTransferContactService in a new
 * FundTransferContactRepository.
 */
package it.hype.core.koinmodules

import it.hype.core.api.bonifico.FundTransferContactService
import it.hype.core.repository.bonifico.FundTransferContactRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FundTransferContactRepositoryDefinition :
    Function2<Scope, ParametersHolder, FundTransferContactRepository> {
    /**
     * The parameter is named p here but is never read. Any values passed when resolving this
     * repository are ignored, and only the scope is used.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): FundTransferContactRepository {
        return FundTransferContactRepository(
            scope.get<FundTransferContactService>()
        )
    }
}
