/*
 * Drives a VendiView from VendiLogicImp results. The view is attached by subscribe and detached by
 * unsubscribe, which also clears pending subscriptions. Every view call is null-safe, so work that
 * ends while no view is attached updates nothing. Failures from convertAmount and usaTutto go
 * through parseException, while getLimits handles its own errors.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.EnumEvrovexError
import java.math.BigDecimal

class VendiPresenterImpl(private val logic: VendiLogicImp) {

    internal var view: VendiView? = null

    /**
     * Holds each request's subscription so unsubscribe can cancel them; clear rather than dispose
     * keeps it usable after a later subscribe.
     */
    private val disposables = CompositeDisposable()

    fun subscribe(view: VendiView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }

    /**
     * Every failure first resets the amount and both loaders. Only a EvrovexException with a listed
     * code leads to a specific message; any other error shows nothing more.
     */
    internal fun parseException(e: Throwable) {
        e.printStackTrace()
        view?.showAmountZero()
        view?.showBigLoader(false)
        view?.loading(false)

        when (e) {
            is EvrovexException ->
                when (e.enumError) {
                    EnumEvrovexError.UNDER_MAINTENANCE -> view?.underMaintenance()
                    EnumEvrovexError.TRADING_LIMITS_EXCEEDED -> view?.limitOverflow()
                    // The error argument is parsed as a Double, so "50" is formatted from 50.0,
                    // and a non-numeric argument passes null to limitUnderflow.
                    EnumEvrovexError.FIAT_AMOUNT_TOO_LOW -> view?.limitUnderflow(e.arg.toDoubleOrNull()?.toEurFormat())
                    EnumEvrovexError.NOT_ENOUGH_BTC_AMOUNT -> view?.walletOverflow()
                    else -> {}
                }
        }
    }

    fun convertAmount(type: CurrencyEvrovex, amount: BigDecimal) {
        // A zero amount such as 0.00 (signum 0) sends no request and leaves the view unchanged.
        if (amount.signum() != 0) {
            view?.loading(true)
            disposables.add(logic.convertAmount(type, amount).subscribe({
                view?.getConvertedAmount(it)
                view?.loading(false)
            }, {
                parseException(it)
            }
            ))
        }
    }

    fun getLimits(isWarningShowed: Boolean) {
        // When isWarningShowed is true, neither the success branch nor the failure branch hides
        // this loader.
        view?.showBigLoader(true)
        disposables.add(logic.getLimits().subscribe(
                {
                    if(!isWarningShowed) { view?.showBigLoader(false) }
                    view?.showLimits(it.currentLimit, it.minimumLimit, it.currentLimitsByType.daily.limit, it.currentLimitsByType.yearly.limit)
                },
                {
                    if(!isWarningShowed) { view?.showBigLoader(false) }
                    // Unlike parseException, this path does not reset the amount, and any
                    // non-maintenance error reaches the view unchanged.
                    if (it.isEvrovexUnderMaintenanceException()) view?.underMaintenance()
                    else view?.onGetLimitFailed(it)
                }))
    }

    fun usaTutto() {
        disposables.add(logic.usaTutto().subscribe({
            view?.showBigLoader(false)
            view?.getConvertedAmount(it)
        }, {
            parseException(it)
        }
        ))
    }

}
