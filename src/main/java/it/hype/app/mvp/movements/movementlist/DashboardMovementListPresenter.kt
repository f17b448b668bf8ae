/*
 * Connects the movement-list screen to its logic. Each load, search or download method subscribes
 * to a stream from the logic and passes either the result or the error to the attached view. Calls
 * made before subscribe, or after unsubscribe, reach no view. Unsubscribe also disposes every
 * pending stream.
 */
package it.hype.app.mvp.movements.movementlist

import io.reactivex.disposables.CompositeDisposable

class DashboardMovementListPresenter(private val logic: DashboardMovementListLogic) {
    private var view: DashboardMovementListView? = null
    /**
     * Holds every in-flight subscription so unsubscribe can dispose them together; clear() keeps
     * the container usable, so the presenter can be subscribed again.
     */
    private val subscriptions = CompositeDisposable()


    /**
     * The view replaces its list when either the result marks a new list or the caller asked for
     * one; for example, newList=true with isNewList=false still replaces.
     */
    fun loadListOfMovement(currentPage: Int = 1, newList: Boolean = false) {
        subscriptions.add(
            logic.loadListOfMovement(currentPage, newList)
                .subscribe({ prettyHomeData ->
                    view?.showMovements(prettyHomeData.movements, prettyHomeData.isNewList || newList)
                }, { throwable -> view?.showError(throwable) })
        )
    }
    fun loadBalance() {
        subscriptions.add(logic.loadBalance()
            .subscribe(
                { prettyBalance -> view?.showBalance(prettyBalance) },
                {throwable ->
                    view?.showError(throwable)
                })
        )
    }

    fun loadFutureMovement() {
        subscriptions.add(logic.loadFutureMovement()
            .subscribe(
                { prettyFutureMovement -> view?.addFutureMovement(prettyFutureMovement) },
                {throwable ->
                    view?.showError(throwable)
                })
        )
    }


    /**
     * The loader is shown before the request and hidden on both success and error, whichever way
     * the stream ends.
     */
    fun searchMovement() {
        view?.showSearchLoader()
        subscriptions.add(logic.searchMovement()
            .subscribe(
                { prettySearchHomeData ->
                    view?.showSearchData(prettySearchHomeData)
                    view?.showSearchLoader(false)
                },
                { throwable ->
                    view?.showError(throwable)
                    view?.showSearchLoader(false)
                })
        )
    }

    fun downloadResearch() {
        // The loading state is turned off only after the file is handed to the view or the error
        // is shown.
        view?.loading(true)
        subscriptions.add(logic.savePDFofResearch()
            .subscribe({
                           view?.openFile(it)
                           view?.loading(false)
            }, {
                view?.showError(it)
                view?.loading(false)
            }))
    }

    fun subscribe(view: DashboardMovementListView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        subscriptions.clear()
    }
}
