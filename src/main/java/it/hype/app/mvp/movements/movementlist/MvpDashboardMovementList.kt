/*
 * Registers the presenter and its logic in MovementsListFragment's Koin scope; get() supplies the
 * scoped logic.
 */
package it.hype.app.mvp.movements.movementlist

import org.koin.dsl.module

val movementListModule = module {
    scope<MovementsListFragment> {
        scoped {
            DashboardMovementListPresenter(
                get()
            )
        }
        scoped {
            DashboardMovementListLogic()
        }
    }
}
