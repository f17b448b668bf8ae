/*
 * Buys and sells through an exchange and reads its current price, exposing each result as an
 * RxJava observable delivered on the Android main thread. Each public method makes a
 * ReplaySubject, and callbacks fill it with a value or an error. A buy first fetches a bid proof
 * and makes a wire transfer, zipped so both must succeed. It then passes the bid id and the
 * proof's fields to cw.buy. Only the buy subscription is kept, and dispose() cancels it.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrentPriceEvrovex
import it.hype.core.generics.getHypeLocale
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import it.hype.core.model.vo.evrovex.EvrovexBidProofBean
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.bonifico.makeBonificoV2StandAloneFunction
import java.text.SimpleDateFormat
import java.util.Calendar

class ConfermaLogicImpl(
    private val cw: EvrovexWrapper
) {

    /**
     * Formats the transfer date as year-month-day, built once per instance on first use.
     */
    private val format by lazy {
        SimpleDateFormat("yyyy-MM-dd", getHypeLocale())
    }

    /**
     * Read on first access and never refreshed, so every transfer this instance builds carries
     * that same date.
     */
    private val today by lazy {
        Calendar.getInstance().time
    }

    /**
     * Holds only the latest buy subscription; each call to buy replaces it.
     */
    private var disposable: Disposable? = null

    fun buy(
        createdBid: CreatedBidWrapper,
        pin: String?
    ): Observable<Boolean> {
        val buy = ReplaySubject.create<Boolean>()
        // The bid is confirmed only once both the proof and the wire transfer have succeeded
        disposable = Observable.zip(
            getCryptoProof(createdBid.id),
            payBionifico(createdBid, pin)
        ) { cryptoProof, _ ->
            cryptoProof
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // Runs once both sources have emitted. The proof id, proof and expiration come
                // from the fetched proof; zip drops the transfer result.
                cw.buy(
                    createdBid.id,
                    it.proofId,
                    it.proof,
                    it.proofExpiration,
                    {
                        buy.onNext(true)
                    },
                    {
                        buy.onError(it)
                    }
                )
            }, {
                // Reached if the proof fetch or the transfer fails, in which case cw.buy is never
                // called.
                buy.onError(it)
            })
        // The subject replays, so a result that comes before the caller subscribes is not
        // missed. subscribeOn has no effect on a subject; observeOn moves delivery to the main
        // thread.
        return buy.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sell(ask: CreatedAskWrapper): Observable<Boolean> {
        val currentPrice = ReplaySubject.create<Boolean>()

        cw.sell(
            ask,
            {
                currentPrice.onNext(true)
            },
            {
                currentPrice.onError(it)
            }
        )

        return currentPrice.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun dispose() {
        disposable?.dispose()
    }

    fun getChange(): Observable<CurrentPriceEvrovex> {
        val currentPrice = ReplaySubject.create<CurrentPriceEvrovex>()

        cw.getCurrentPrice(
            {
                currentPrice.onNext(it)
            },
            {
                currentPrice.onError(it)
            }
        )

        return currentPrice.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * defer holds back the synchronous request until subscription, so it runs on the io scheduler
     * chosen in buy instead of on the calling thread.
     */
    private fun getCryptoProof(bidId: String): Observable<EvrovexBidProofBean> =
        Observable.defer {
            val resultBean = HypeDataManager.get(
                path = "/evrovex/bid-proof-wt/${bidId}",
                clazz = EvrovexBidProofBean::class.java
            ) { true }

            // Failures come back inside the result bean rather than being thrown, so they are
            // turned into an error emission here.
            if (resultBean.exception != null)
                Observable.error(resultBean.exception)
            else
                Observable.just(resultBean.result)
        }

    private fun payBionifico(
        createdBid: CreatedBidWrapper,
        pin: String?
    ): Observable<BonificoResultBean> =
        Observable.defer {
            // Builds an ordinary, non-instant transfer of the bid's fiat amount to the account and
            // holder named in the bid's wire transfer info, using the bid's reason as the causal.
            val checkOrdinaryBean = CheckOrdinarioBean(
                amount = createdBid.fiatAmount,
                causal = createdBid.wireTransferInfo.reason,
                date = format.format(today),
                iban = createdBid.wireTransferInfo.iban,
                isInstantPayment = false,
                name = createdBid.wireTransferInfo.holder
            )
            // The optional pin is passed as the one-time code; an error in the returned bean
            // becomes an error emission.
            val resultBean = makeBonificoV2StandAloneFunction(checkOrdinaryBean, otpcode = pin)
            if (resultBean.exception != null)
                Observable.error(resultBean.exception)
            else
                Observable.just(resultBean.result)
        }
}
