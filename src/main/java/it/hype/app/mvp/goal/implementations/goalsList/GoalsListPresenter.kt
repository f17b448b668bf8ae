/*
 * Drives the goals list view. Each load shows the loader, subscribes to the logic's goals stream
 * and hides the loader after either success or error, and one CompositeDisposable lets unsubscribe
 * cancel pending loads.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

@Deprecated("Sostituito con la nuova sezione Risparmi")
class GoalsListPresenter(private val view: GoalsListView,
                         private val logic: GoalsListLogic) {

    private val disposables = CompositeDisposable()

    fun loadGoal(fromRefresh: Boolean, forceRefresh: Boolean = false) {
        // The full loader appears only when fromRefresh is false.
        view.showLoader(!fromRefresh)
        disposables += logic.loadGoal(forceRefresh)
                .subscribe({ goalsReport ->
                    view.handleLoadSuccess(goalsReport)
                    view.showLoader(false)
                }, { e ->
                    e.printStackTrace()
                    view.handleLoadError(e)
                    view.showLoader(false)
                })
    }

    fun unsubscribe() {
        // Unlike dispose, clear leaves the container usable, so loadGoal still works afterwards.
        disposables.clear()
    }
}
