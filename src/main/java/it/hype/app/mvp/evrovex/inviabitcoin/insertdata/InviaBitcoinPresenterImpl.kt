/*
 * Drives the amount-entry step of a bitcoin send: each request shows a loader on the attached
 * view, subscribes to the logic call and passes the result or failure back to the view. Pending
 * calls share one CompositeDisposable. Every view call is null-safe, so results that arrive before
 * subscribe or after unsubscribe are dropped. Unsubscribe also clears the pending work.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.util.HypeCrashlytics
import it.hype.core.model.util.exception.TradeLimitException
import java.math.BigDecimal

class InviaBitcoinPresenterImpl(
    private val logic: InviaBitcoinLogicImpl
) {

    private var view: InviaBitcoinView? = null

    private val disposables = CompositeDisposable()

    fun convertAmount(amountBitcoin: BigDecimal, type: Long) {
        view?.loading(true)
        disposables.add(logic.convertAmount(amountBitcoin, type).subscribe({
            // The first component is the use-all amount, and it is shown only when the
            // shared-prefs use-all flag is set.
            val (useAllAmount, convertedAmount) = it
            view?.getConvertedAmount(convertedAmount)
            if (SendSharedPrefs.useAll()) {
                view?.showUseAll(useAllAmount)
            }
            view?.loading(false)
        }, {
            it.printStackTrace()
            HypeCrashlytics.logException(it)
            view?.loading(false)
            // Maintenance is checked first, so it takes priority over the trade-limit and generic
            // conversion errors.
            if (it.isEvrovexUnderMaintenanceException()) {
                view?.underMaintenance()
            } else {
                when (it) {
                    is TradeLimitException -> {
                        view?.puoiInviareOverflow()
                    }
                    else -> {
                        view?.unableConversion()
                    }
                }
            }
        }))
    }

    fun puoiInviare() {
        view?.showBigLoader(true)
        disposables.add(logic.puoiInviare().subscribe({
            view?.gotAmount(it)
            view?.showBigLoader(false)
        }, {
            it.printStackTrace()
            // Only maintenance gets its own view message; any other error just hides the loader.
            if (it.isEvrovexUnderMaintenanceException()) {
                view?.underMaintenance()
            }
            HypeCrashlytics.logException(it)
            view?.showBigLoader(false)
        }))
    }

    fun subscribe(view: InviaBitcoinView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }

}
