/*
 * Links a view to AppCounterLogic. subscribe attaches the view, getAppCounter forwards the emitted
 * list or error to it, and unsubscribe detaches the view and disposes the request. Call subscribe
 * before getAppCounter, because results that arrive while the view is null are dropped.
 */
package it.hype.app.mvp.profile.appcounter

import io.reactivex.disposables.Disposable

class AppCounterPresenter : IAppCounterPresenter {

    val logic: IAppCounterLogic by lazy {
        AppCounterLogic()
    }
    private var view: IAppCounterView? = null

    private var subscription: Disposable? = null

    override fun getAppCounter() {
        subscription = logic.getAppCounter()
                .subscribe({
                    view?.showAppCounterSuccess(appCounterItems = it)
                }, {
                    view?.showAppCounterError(throwable = it)
                })
    }

    override fun subscribe(view: IAppCounterView) {
        this.view = view
    }


    override fun unsubscribe() {
        view = null
        subscription?.dispose()
    }
}
