/*
 * Koin scope tied to SimulationCreditBoostFragment, in which SimulationLogic and
 * SimulationPresenter each exist once per scope instance, each with one dependency resolved by
 * get().
 */
package it.hype.app.mvp.creditboost.v2

import it.hype.app.mvp.creditboost.v2.simulator.SimulationCreditBoostFragment
import it.hype.app.mvp.creditboost.v2.simulator.SimulationLogic
import it.hype.app.mvp.creditboost.v2.simulator.SimulationPresenter
import org.koin.dsl.module

val creditBoostModule = module {
    scope<SimulationCreditBoostFragment> {
        scoped { SimulationLogic(get()) }
        scoped { SimulationPresenter(get()) }
    }
}
