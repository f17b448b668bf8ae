/*
 * Fetches the consolidation walkthrough slides and the user's bitcoin address, then pairs them for
 * the screen on the Android main thread. getWt is the entry point: it zips the two private sources
 * and waits until both have emitted.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.consolida

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexWrapper
import it.hype.core.model.vo.WalkThrough
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.oldcore.data.core.HypeDataManager

class ConsolidaLogic constructor(private val cw: EvrovexWrapper) {
    private fun getConsolidaWT() : Observable<List<WalkThroughSlide>> {
        return Observable
            .defer {
                // This is a blocking fetch. defer holds it back until subscription, and
                // subscribeOn moves it onto the IO scheduler.
                val walkThroughSlides = HypeDataManager.get(
                    "/walkthrough/BITCOIN_CONSOLIDATION_NEWIDENTITY",
                    WalkThroughSlide::class.java
                )
                when {
                    // A fetch failure is printed and then sent downstream as an error, which ends
                    // the zip in getWt.
                    walkThroughSlides.exception != null -> {
                        walkThroughSlides.exception?.printStackTrace()
                        Observable.error(walkThroughSlides.exception)
                    }
                    else -> Observable.just(walkThroughSlides.resultList as WalkThrough)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getMyAddress() : Observable<String> {
        // The wrapper call starts at once, not on subscription, so its callback may fire before
        // zip subscribes. The ReplaySubject keeps that address or error for the later subscriber.
        val subject = ReplaySubject.create<String>()
        cw.getBitcoinAddress(subject::onNext, subject::onError)
        return subject.subscribeOn(Schedulers.io())
    }

    fun getWt() : Observable<Pair<String, List<WalkThroughSlide>>> {
        // An error from either source reaches the subscriber and no pair is emitted.
        return Observable.zip(getMyAddress(), getConsolidaWT(), BiFunction { myAddress: String, wt: List<WalkThroughSlide> -> Pair(myAddress, wt) })
            .observeOn(AndroidSchedulers.mainThread())
    }
}
