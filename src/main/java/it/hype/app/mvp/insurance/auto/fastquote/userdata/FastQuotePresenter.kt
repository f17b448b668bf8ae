/*
 * Relays each request to a FastQuoteLogic stream and routes its result or failure to the view.
 * Attach a view with subscribe first: every callback goes through the nullable view, so results
 * that arrive while no view is attached are dropped. All subscriptions share one
 * CompositeDisposable, and unsubscribe detaches the view and clears them.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.insurance.auto.FastQuoteBean

@StabilityInferred(parameters = 0)
class FastQuotePresenter {
    private var view: FastQuoteView? = null
    private val disposables = CompositeDisposable()
    private var logic: FastQuoteLogic = FastQuoteLogic()

    fun subscribe(view: FastQuoteView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear, not dispose, disposes pending streams but keeps the container usable, so a later
        // subscribe can start new requests.
        disposables.clear()
    }

    fun getUserData(link: String) {
        view?.loading(true)
        disposables += logic.getUserData(link)
            .subscribe({
                view?.showUserData(it)
                view?.loading(false)
            }, {
                view?.loading(false)
                view?.error()
            })
    }

    fun supermegacheck(userData: FastQuoteBean) {
        disposables += logic.supermegacheck(userData).subscribe(
            {
                // Null entries are dropped, and an empty remainder means every check passed;
                // otherwise each error reaches the view separately.
                when (val err = it.filterNotNull()) {
                    listOf<Throwable>() -> view?.supermegachecked()
                    else -> err.forEach { view?.dataCheckError(it) }
                }
            }, {
                view?.dataCheckError(it)
            }
        )
    }

    fun getListProvider(isError: Boolean) {
        view?.loading(true)
        disposables += logic.getListProvider(isError).subscribe({
            view?.loading(false)
            view?.showListProvider(it)
        }, {
            view?.loading(false)
            view?.error()
        })
    }

    /**
     * These lookups do not toggle the loading indicator, unlike getUserData and getListProvider.
     */
    fun getCivilStatus(type: String) {
        disposables += logic.getCivilStatus(type)
            .subscribe({
                view?.showCivilStatus(it)
            }, {
                view?.error()
            })
    }

    fun getOccupation(type: String) {
        disposables += logic.getOccupation(type)
            .subscribe({
                view?.showOccupation(it)
            }, {
                view?.error()
            })
    }
}
