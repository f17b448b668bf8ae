/*
 * Drives the confirm screen for buying and selling bitcoin. Each action turns on a loader on the
 * attached view and subscribes to a call on the logic object. It then maps success or failure back
 * onto view callbacks. Subscriptions share one CompositeDisposable. Every view call is null-safe,
 * so callbacks do nothing once unsubscribe clears the view, and subscribe must come first for
 * results to reach a view.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.util.plusAssign
import it.hype.app.util.HypeCrashlytics
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrentPriceEvrovex
import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.PinRequestException

class ConfermaPresenterImpl constructor(private val logic: ConfermaLogicImpl) {

    private var view: ConfermaView? = null
    private var disposables = CompositeDisposable()

    fun subscribe(view: ConfermaView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        logic.dispose()
        // clear, unlike dispose, leaves the composite usable, so actions can still subscribe after
        // a later subscribe call.
        disposables.clear()
    }

    fun buy(createdBid: CreatedBidWrapper, otp: String? = null) {
        view?.buttonLoader(true)
        disposables += logic.buy(createdBid, otp)
            .subscribe({
                view?.buySuccess()
                view?.buttonLoader(false)
            }, {
                HypeCrashlytics.logException(it)
                view?.buttonLoader(false)
                // A PIN request is routed away from onBuyError: the request id, when present, is
                // saved in OTPStorage before the view is asked for an OTP.
                if (it is PinRequestException) {
                    it.otpRequestID?.let { otp -> OTPStorage.saveRequestID(otp.requestId) }
                    view?.needOtp()
                }else{
                    if (it.isEvrovexUnderMaintenanceException()) {
                        view?.underMaintenence()
                    }else{
                        view?.onBuyError(it)
                    }
                }
            })
    }


    /**
     * Unlike buy, sell has no OTP path, so every failure goes either to underMaintenence or to
     * onSellError.
     */
    fun sell(ask: CreatedAskWrapper) {
        view?.buttonLoader(true)
        disposables += logic.sell(ask).subscribe({
            view?.sellSuccess()
            view?.buttonLoader(false)
        }, {
            HypeCrashlytics.logException(it)
            if (it.isEvrovexUnderMaintenanceException()) {
                view?.underMaintenence()
            }else{
                view?.onSellError(it)
            }
            view?.buttonLoader(false)
        })
    }

    /**
     * This toggles the screen-wide loading flag rather than buttonLoader, unlike buy and sell.
     */
    fun getChange() {
        view?.loading(true)
        disposables += logic.getChange().subscribe({
            view?.showCurrentPrice(it)
            view?.loading(false)
        }, {
            HypeCrashlytics.logException(it)
            if (it.isEvrovexUnderMaintenanceException()) {
                view?.underMaintenence()
            }else{
                view?.errorOnCurrentPrice(it)
            }
            view?.loading(false)
        })
    }
}
