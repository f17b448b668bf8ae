/*
 * Creates the CRM repository by combining a remote CrmService and a CrmLocalDataSource, both taken
 * from the requesting scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.crm.CrmService
import it.hype.core.data_sources.CrmLocalDataSource
import it.hype.core.repository.crm.CrmRepository
import it.hype.core.repository.crm.CrmRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrmRepositoryDefinition : Function2<Scope, ParametersHolder, CrmRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): CrmRepository {
        // The result is returned as the CrmRepository interface, so callers of this function see
        // only the interface and not CrmRepositoryImpl.
        return CrmRepositoryImpl(
            scope.get<CrmService>(),
            scope.get<CrmLocalDataSource>()
        )
    }
}
