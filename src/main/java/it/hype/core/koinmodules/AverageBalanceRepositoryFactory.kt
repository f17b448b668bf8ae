/*
 * Supplies a new AverageBalanceRepository with no dependencies, ignoring both the Koin scope and
 * any passed parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.giacenzamedia.AverageBalanceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AverageBalanceRepositoryFactory: Function2<Scope, ParametersHolder, AverageBalanceRepository> =
    { _, _ ->
        AverageBalanceRepository()
    }
