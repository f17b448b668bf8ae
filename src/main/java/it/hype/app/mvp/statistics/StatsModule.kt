/*
 * Registers the statistics screens with Koin: each fragment gets its own scope holding a presenter
 * and a logic object that live as long as that scope.
 */
package it.hype.app.mvp.statistics

import it.hype.app.mvp.statistics.movementfromstats.MoveStatsLogic
import it.hype.app.mvp.statistics.movementfromstats.MoveStatsPresenter
import it.hype.app.mvp.statistics.movementfromstats.MovementFromStatsFragment
import it.hype.app.mvp.statistics.statisticsmain.StatisticsFragment
import it.hype.app.mvp.statistics.statisticsmain.StatsLogic
import it.hype.app.mvp.statistics.statisticsmain.StatsPresenter

import org.koin.dsl.module

val statisticsModule = module {
    scope<StatisticsFragment> {
        // get() resolves the constructor argument by type from this scope or the wider graph.
        scoped { StatsPresenter(get()) }
        scoped { StatsLogic() }
    }

    scope<MovementFromStatsFragment> {
        scoped { MoveStatsPresenter(get()) }
        scoped { MoveStatsLogic() }
    }
}
