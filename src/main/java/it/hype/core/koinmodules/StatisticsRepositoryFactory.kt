/*
 * Binds the StatisticsRepository type to a StatisticsRepositoryImpl constructed with the
 * StatisticsService resolved from the Koin scope; parameters are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.statistiche.StatisticsService
import it.hype.core.repository.statistiche.StatisticsRepository
import it.hype.core.repository.statistiche.StatisticsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StatisticsRepositoryFactory: Function2<Scope, ParametersHolder, StatisticsRepository> =
    { scope, _ ->
        StatisticsRepositoryImpl(
            scope.get<StatisticsService>()
        )
    }
