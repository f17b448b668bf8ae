/*
 * Wraps the callback-based EvrovexWrapper calls for selling as Observables that the sell presenter
 * subscribes to. Each method creates a ReplaySubject, passes its onNext and onError to the wrapper
 * as callbacks, and returns it subscribed on the io scheduler and observed on the Android main
 * thread.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexTradingLimit
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CurrencyEvrovex
import java.math.BigDecimal

class VendiLogicImp(private val evrovexWrapper: EvrovexWrapper) {

    fun convertAmount(type: CurrencyEvrovex, amount: BigDecimal): Observable<CreatedAskWrapper> {
        // A ReplaySubject keeps values already emitted, so a callback that fires before the
        // presenter subscribes is still delivered.
        val subject = ReplaySubject.create<CreatedAskWrapper>()
        evrovexWrapper.createAsk(type, amount, {
            subject.onNext(it)
        }, {
            subject.onError(it)
        })
        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLimits(): Observable<EvrovexTradingLimit> {
        val subject: ReplaySubject<EvrovexTradingLimit> = ReplaySubject.create<EvrovexTradingLimit>()
        // Only the sellLimits part of the wrapper's result is forwarded to the subscriber.
        evrovexWrapper.getLimits({ subject.onNext(it.sellLimits) }, { subject.onError(it) })
        return subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun usaTutto(): Observable<CreatedAskWrapper> {
        val subject = ReplaySubject.create<CreatedAskWrapper>()
        // Unlike convertAmount, this calls the createAsk overload that takes a Long and the two
        // callbacks, with no currency or amount.
        evrovexWrapper.createAsk(0L, {
            subject.onNext(it)
        }, {
            subject.onError(it)
        })
        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
