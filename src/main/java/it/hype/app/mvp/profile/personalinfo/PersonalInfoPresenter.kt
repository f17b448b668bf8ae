/*
 * Connects a `PersonalInfoView` to `PersonalInfoLogic`. The view is attached with `subscribe` and
 * detached with `unsubscribe`. Each load shows the loader and hides it again on success or error.
 * Every request's Disposable goes into one CompositeDisposable so it can be cancelled.
 */
package it.hype.app.mvp.profile.personalinfo

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.profile.PrettyAlias

class PersonalInfoPresenter(private val logic: PersonalInfoLogic) {

    /**
     * The view is null until `subscribe` is called, so results that arrive before then are
     * dropped.
     */
    private var view: PersonalInfoView? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    fun getData() {
        view?.showLoader()
        subscriptions.add(logic.data
                .subscribe(
                        { data ->
                            this.view?.showData(data)
                            this.view?.showLoader(false)
                        }
                ) { e ->
                    this.view?.showError(e)
                    this.view?.showLoader(false)
                })
    }

    fun getGDPR() {
        view?.showLoader()
        subscriptions.add(logic.gDPR.subscribe(
                { file ->
                    this.view?.showFile(file)
                    this.view?.showLoader(false)
                }
        ) { e ->
            this.view?.showError(e)
            this.view?.showLoader(false)
        })
    }

    fun selectAlias(alias: PrettyAlias) {
        // No loader is shown here. An error is reported as not selected, and a null alias type is
        // reported as "M".
        subscriptions.add(logic.selectAlias(alias)
                .subscribe(
                        { selected -> this.view?.onAliasSelected(alias.type ?: "M", selected) }
                ) { this.view?.onAliasSelected(alias.type ?: "M", false) }
        )
    }

    fun subscribe(view: PersonalInfoView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // `clear` disposes pending requests but keeps the container usable, so the presenter can
        // be subscribed again.
        subscriptions.clear()
    }
}
