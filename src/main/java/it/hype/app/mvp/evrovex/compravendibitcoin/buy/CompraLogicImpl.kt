/*
 * Turns EvrovexWrapper's callback calls into RxJava Observables for the buy screen and adds a
 * check against the user's spendable balance. When the class is created, it fetches the balance
 * once on a background coroutine and stores it. Until that fetch finishes, balance stays null and
 * the check is skipped. Each call creates a ReplaySubject that the callbacks feed, so an event
 * fired before anyone subscribes still reaches the subscriber. Results are delivered on the main
 * thread.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.buy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexTradingLimit
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrencyEvrovex
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CompraLogicImpl(private val evrovexWrapper: EvrovexWrapper) {
    /**
     * Written from the IO coroutine and read inside the wrapper callbacks. It stays null until the
     * fetch completes, or if the fetch returned no data.
     */
    private var balance: Balance? = null

    private val coroutineScope: CoroutineScope = CoroutineScope(Job())

    init {
        // Loads the balance once, then disposes of the scope
        coroutineScope.launch(Dispatchers.IO) {
            val response = FinancialSituationServices.getBalance()
            balance = response.data
            coroutineScope.cancel()
        }
    }
    fun convertAmount(type: CurrencyEvrovex, amount: BigDecimal): Observable<CreatedBidWrapper>{
        val subject = ReplaySubject.create<CreatedBidWrapper>()
        // The value returned by createBid is not used; the let below replaces it with the subject.
        return evrovexWrapper.createBid(type, amount, {
            // For example, a fiatAmount of 150 against a spendable of 100 emits
            // SpendableNotSufficientException instead of the bid. If the balance has not loaded
            // yet, the bid is emitted unchecked.
            if (balance?.spendable != null && it.fiatAmount > balance?.spendable!!) {
                subject.onError(SpendableNotSufficientException())
            } else {
                subject.onNext(it)
            }
        }, {
            subject.onError(it)
        })
            .let { subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }

    fun getLimit(): Observable<EvrovexTradingLimit>{
        val subject = ReplaySubject.create<EvrovexTradingLimit>()
        return evrovexWrapper.getLimits({
            // Only the buy-side limits are forwarded to subscribers.
            subject.onNext(it.buyLimits)
        }, {
            subject.onError(it)
        }).let { subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }
}
