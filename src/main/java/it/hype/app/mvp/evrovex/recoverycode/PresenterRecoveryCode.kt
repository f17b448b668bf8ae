/*
 * Connects LogicRecoveryCode to an attached view. subscribe must come before getWords, or the view
 * calls are skipped. getWords turns the loader on and forwards each word, or the error, to the
 * view, and unsubscribe detaches the view and drops the subscriptions.
 */
package it.hype.app.mvp.evrovex.recoverycode

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics

class PresenterRecoveryCode(private var logic: LogicRecoveryCode) {

    private var view: ViewRecoveryCode? = null
    private var disposables = CompositeDisposable()

    fun getWords() {
        view?.loading(true)
        disposables.add(
                logic.getWords().subscribe(
                        {
                            view?.addWords(it)
                            view?.loading(false)
                        },
                        {
                            it.printStackTrace()
                            HypeCrashlytics.logException(it)
                            view?.onError(it)
                            view?.loading(false)
                        }
                )
        )
    }

    fun subscribe(view: ViewRecoveryCode) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // getWords can add to it again.
        disposables.clear()
    }
}
