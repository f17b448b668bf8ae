/*
 * Drives a buy screen: each request shows a loader on the attached CompraView, subscribes to a
 * CompraLogicImpl stream, and hands the view either the result or a translated error. The view is
 * attached with subscribe and detached with unsubscribe. Every callback goes through view?, so
 * results that arrive while no view is attached are dropped. Subscriptions are collected in one
 * CompositeDisposable that unsubscribe clears.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.buy

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.EnumEvrovexError
import it.hype.core.model.util.exception.SpendableNotSufficientException
import java.math.BigDecimal

class CompraPresenterImpl(private val logic: CompraLogicImpl) {
    private var view: CompraView? = null
    /**
     * clear() in unsubscribe disposes pending requests but, unlike dispose(), leaves the container
     * usable, so the presenter can be subscribed again later.
     */
    private val disposables = CompositeDisposable()

    fun convertAmount(type: CurrencyEvrovex, amount: BigDecimal) {
        view?.loading(true)
        disposables += logic.convertAmount(type, amount)
            .subscribe({ bidWrapper ->
                view?.apply {
                    getConvertedAmount(bidWrapper)
                    loading(false)
                }
            }, {
                view?.loading(false)
                HypeCrashlytics.logException(it)

                // The amount is reset on every error, before the specific error is handled.
                // Unmatched Evrovex errors and other exceptions get only this reset and the log.
                view?.showAmountZero()

                when (it) {
                    is SpendableNotSufficientException -> view?.balanceOverflow()

                    is EvrovexException -> when (it.enumError) {
                        EnumEvrovexError.UNDER_MAINTENANCE -> view?.underMaintenance()
                        EnumEvrovexError.TRADING_LIMITS_EXCEEDED -> view?.tradeLimit()
                        // arg is parsed as a number; if it is not numeric, the view receives null
                        // instead of a formatted amount.
                        EnumEvrovexError.FIAT_AMOUNT_TOO_LOW -> view?.fiatAmountLow(
                            it.arg.toDoubleOrNull()?.toEurFormat()
                        )

                        else -> Unit
                    }
                }
            })
    }

    fun getLimit() {
        view?.showBigLoader(true)
        disposables += logic.getLimit()
            .subscribe({
                view?.apply {
                    showLimits(
                        it.currentLimit,
                        it.minimumLimit,
                        it.currentLimitsByType.daily.limit,
                        it.currentLimitsByType.yearly.limit
                    )
                    showBigLoader(false)
                }
            }, {
                view?.showBigLoader(false)
                HypeCrashlytics.logException(it)
                // Unlike convertAmount, any failure here is passed to the view as it is, with no
                // mapping to specific error screens.
                view?.onFail(it)
            })
    }

    fun subscribe(view: CompraView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }
}
