/*
 * Provides, inside a Koin scope bound to GoalsListFragment, one presenter and one GoalsListLogic
 * instance per scope.
 */
package it.hype.app.mvp.goal

import it.hype.app.mvp.goal.implementations.goalsList.GoalsListFragment
import it.hype.app.mvp.goal.implementations.goalsList.GoalsListLogic
import it.hype.app.mvp.goal.implementations.goalsList.GoalsListPresenter
import it.hype.app.mvp.goal.implementations.goalsList.GoalsListView
import org.koin.dsl.module

@Deprecated("Sostituito con la nuova sezione Risparmi")
val goalModule =  module {

    scope<GoalsListFragment> {
        // The view arrives as a parameter when the presenter is requested, while get() resolves
        // the presenter's second dependency.
        scoped { (view: GoalsListView) -> GoalsListPresenter(view, get()) }
        scoped { GoalsListLogic() }
    }

}
