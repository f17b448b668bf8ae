/*
 * Builds an InvestmentsRepository from two services resolved out of the Koin scope, ignoring
 * parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.api.investments.InvestSavingsService
import it.hype.core.api.investments.InvestmentsService
import it.hype.core.repository.investments.InvestmentsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments follow the constructor's order: InvestmentsService first, then InvestSavingsService.
 */
internal val InvestmentsRepositoryFactory: Function2<Scope, ParametersHolder, InvestmentsRepository> =
    { scope, _ ->
        InvestmentsRepository(
            scope.get<InvestmentsService>(),
            scope.get<InvestSavingsService>()
        )
    }
