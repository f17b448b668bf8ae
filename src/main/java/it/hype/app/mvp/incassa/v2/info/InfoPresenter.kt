/*
 * Loads limit info from InfoLogic and passes it to the attached InfoView, showing the loader until
 * the request succeeds or fails.
 */
package it.hype.app.mvp.incassa.v2.info

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

class InfoPresenter(private val logic: InfoLogic) {


    private var view: InfoView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun subscribe(view: InfoView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // Clearing drops pending requests so no callback reaches a detached view, while still
        // allowing a later subscribe.
        disposables.clear()
    }

    fun getData() {
        view?.loading(true)
        disposables += logic.getData().subscribe(
            { data ->
                view?.showData(data)
                view?.loading(false)
            },
            {
                view?.error()
                view?.loading(false)
            }
        )
    }

}
