/*
 * Drives a confirm-send screen: the view set by subscribe receives the results of the logic's Rx
 * calls getAll and send, and of getMyImage, which runs in a coroutine. Rx subscriptions collect in
 * one CompositeDisposable and coroutines run in one scope. Unsubscribe nulls the view and clears
 * both, and every view call is null-checked, so results that arrive afterwards reach no view.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.confirm

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EnumEvrovexError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ConfirmPresenter(private val logic: ConfirmLogic) {

    private var view: ConfirmSendView? = null

    private val disposables = CompositeDisposable()

    private val coroutineScope = CoroutineScope(Job())

    fun subscribe(view: ConfirmSendView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null;
        this.disposables.clear()
        // clear() leaves the container usable for later subscriptions; cancelling only the children
        // does the same for the scope, so getMyImage after this still launches.
        this.coroutineScope.coroutineContext.cancelChildren()
    }

    fun getAll() {
        view?.bigLoader(true)
        disposables +=
            logic.getAll()
                .subscribe({ bundle ->
                    view?.bigLoader(false)
                    view?.showValue(bundle)
                }, {
                    it.printStackTrace()
                    HypeCrashlytics.logException(it)
                    view?.getAllError(it)
                    view?.bigLoader(false)
                })
    }

    fun getMyImage() {
        // The coroutine runs on the main dispatcher, so showImage is called on the main thread;
        // unsubscribe cancels it if it is still running.
        coroutineScope.launch(Dispatchers.Main) {
            val result = logic.getMyImage()
            view?.showImage(result)
        }
    }

    fun send(pin: String? = null) {
        sendLoading(pin, this, true)
        // The loader depends on pin: send() with no pin toggles the button loader, and
        // send("1234") toggles the big loader, both at the start and on either outcome.
        disposables += logic.send(pin)
            .subscribe({ txItem ->
                sendLoading(pin, this, false)
                view?.sendSuccess()
            }, {
                sendLoading(pin, this, false)
                HypeCrashlytics.logException(it)
                // An MFA_REQUIRED failure opens the email step instead of the generic error.
                if (it is EvrovexException && it.enumError == EnumEvrovexError.MFA_REQUIRED) {
                    view?.openEmail()
                } else {
                    view?.onError(it)
                }
            })
    }

    private fun ConfirmPresenter.sendLoading(pin: String?, it: ConfirmPresenter, start: Boolean) {
        if (pin != null) {
            view?.bigLoader(start)
        } else {
            view?.buttonLoader(start)
        }
    }

}
