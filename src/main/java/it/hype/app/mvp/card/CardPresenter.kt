/*
 * Connects a CardView to CardLogic: each public call shows a loader, subscribes to a logic stream
 * and reports the result or error back to the view. All subscriptions share one
 * CompositeDisposable, which stopCheckGpayToken and unsubscribe both clear, so either call cancels
 * every pending request, not only the Google Pay check. getCardInfo stores the view and
 * unsubscribe drops it; the other calls reach the view through safe calls, so until getCardInfo
 * has run they still subscribe but update nothing.
 */
package it.hype.app.mvp.card

import com.google.android.gms.tapandpay.TapAndPayClient

import io.reactivex.disposables.CompositeDisposable

import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.card.CardSettingException
import it.hype.core.model.vo.card.CardToInflate
import it.hype.core.model.vo.card.CardToken

class CardPresenter(
    private val logic: CardLogic,
) {
    private val disposables = CompositeDisposable()
    private var view: CardView? = null

    /**
     * Shared error handler for loading card info and for tokenizing: it logs the throwable, hides
     * the main loader and passes the error to whatever view is attached when it fires.
     */
    private val onErrorAction: (Throwable) -> Unit = { throwable: Throwable ->
        throwable.printStackTrace()
        HypeCrashlytics.logException(throwable)
        view?.loader(false)
        view?.showError(throwable)
    }

    fun getCardInfo(view: CardView, refresh: Boolean?) {
        this.view = view
        view.loader(true)

        disposables += logic.getAllCardInfo(refresh ?: false)
            .subscribe(
                { info ->
                    view.loader(false)
                    // Each flippable card gets the PAN and CVV from sensitiveData written onto it
                    // in place. Other cards pass through unchanged, and the order of info.cards is
                    // kept.
                    val fixedCardList = mutableListOf<CardToInflate>()
                    info.cards.forEach {
                        if (it.flippable) {
                            it.pan = info.sensitiveData.pan
                            it.cvv = info.sensitiveData.cvv
                        }
                        fixedCardList.add(it)
                    }
                    view.populateCard(fixedCardList)
                },
                onErrorAction,
            )
    }

    fun tokenizeGPay() {
        view?.loader(true)
        disposables += logic.tokenizeGPay()
            .subscribe(
                { data ->
                    view?.loader(false)
                    view?.callGPayActivity(data)
                },
                onErrorAction,
            )
    }

    fun getTokenToGPay(client: TapAndPayClient?, tokens: List<CardToken>?) {
        // Set in the value callback, so the completion callback reports gPayNotTokenized only when
        // no true value arrived. On error neither Google Pay outcome is reported; only the loader
        // is hidden.
        var isTokenized = false
        view?.showGPayLoader(true)
        disposables += logic.getTokenToGPay(client, tokens)
            .subscribe(
                { alreadyTokenized ->
                    if (alreadyTokenized == true) {
                        isTokenized = true
                        view?.gPayAlreadyTokenized()
                    }
                },
                {
                    view?.showGPayLoader(false)
                    HypeCrashlytics.logException(it)
                },
                {
                    view?.showGPayLoader(false)
                    if (!isTokenized) {
                        view?.gPayNotTokenized()
                    }
                },
            )
    }

    /**
     * Only the switch row at recyclerPosition shows a loader, not the whole screen.
     */
    fun setOperations(operations: String, recyclerPosition: Int) {
        view?.showLoaderSwitchProgressView(recyclerPosition, true)
        disposables += logic.setOperations(operations)
            .subscribe(
                { status ->
                    view?.showLoaderSwitchProgressView(recyclerPosition, false)
                    view?.changeOperationSuccess(status)
                },
                { error ->
                    error.printStackTrace()
                    HypeCrashlytics.logException(error)
                    // The failure is cast to CardSettingException, and its cardStatusAndSettings
                    // is handed to the view.
                    view?.changeOperationFailed((error as CardSettingException).cardStatusAndSettings)
                    view?.showLoaderSwitchProgressView(recyclerPosition, false)
                },
            )
    }

    fun stopCheckGpayToken() {
        disposables.clear()
    }

    /**
     * After this, the presenter updates no view until getCardInfo attaches one again.
     */
    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }
}
