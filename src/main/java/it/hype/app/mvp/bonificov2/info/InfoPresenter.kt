/*
 * Drives an InfoView through one load: it shows loading, subscribes to InfoLogic, then calls
 * onSuccess or onError and hides loading in both cases.
 */
package it.hype.app.mvp.bonificov2.info

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.disposables.CompositeDisposable

import it.hype.app.util.plusAssign

@StabilityInferred(parameters = 0)
class InfoPresenter(private val logic: InfoLogic) {

    private val disposable = CompositeDisposable()

    fun getInfo(view: InfoView) {
        view.loading(true)
        disposable += logic.getInfo().subscribe({ next ->
            view.onSuccess(next)
            view.loading(false)
        }, { error ->
            view.onError()
            view.loading(false)
        })
    }

    /**
     * Clearing cancels pending loads but keeps the container usable for later getInfo calls.
     */
    fun unsubscribe() = disposable.clear()
}
