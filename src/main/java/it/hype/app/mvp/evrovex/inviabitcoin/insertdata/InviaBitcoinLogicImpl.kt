/*
 * Prices a bitcoin amount to send as a satoshi-and-euro pair and reads the confirmed wallet
 * balance, exposing both as Observables. Each method creates a ReplaySubject and starts a
 * callback-based request on the wrapper, whose success and error callbacks feed that subject. The
 * request starts when the method is called, not on subscription. Because the subject replays, a
 * result that arrives before anyone subscribes is still delivered. The subjects only ever receive
 * onNext or onError and are never completed.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.bitcoinToEuro
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.bitcoinToSatoshi
import it.hype.evrovex.toSatoshiBitcoinConverter
import it.hype.core.model.util.exception.TradeLimitException
import it.hype.core.model.vo.evrovex.BitcoinEur
import it.hype.core.model.vo.evrovex.and
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class InviaBitcoinLogicImpl(
    private val cw: EvrovexWrapper
)  {

    fun convertAmount(amountBitcoin: BigDecimal, maxSatoshi: Long): Observable<BitcoinEur> {

        val s = ReplaySubject.create<BitcoinEur>()

        val amountSatoshi = bitcoinToSatoshi(amountBitcoin)

        // When the use-all flag is set, amountBitcoin is ignored and the whole maxSatoshi is
        // priced.
        if (SendSharedPrefs.useAll()) { //ho cliccato su usa tutto

            cw.getCurrentPrice({
                val sat = maxSatoshi.toSatoshiBitcoinConverter()
                val euro = sat.bitcoinToEuro(it.sellPrice, false)
                s.onNext(sat and euro)
            }, {
                s.onError(it)
            }, maxSatoshi)

        } else {

            // Equality passes. With maxSatoshi 100000, an amount of 100000 is priced, while 100001
            // fails at once with TradeLimitException and no price request is made.
            if (amountSatoshi <= maxSatoshi) { //utente inserisce a mano l'importo

                cw.getCurrentPrice({
                    val sat = amountSatoshi.toSatoshiBitcoinConverter()
                    val euro = sat.bitcoinToEuro(it.sellPrice, false)
                    s.onNext(sat and euro)
                }, {
                    s.onError(it)
                }, amountSatoshi)

            } else {
                //show insufficient amount error
                s.onError(TradeLimitException())
            }

        }

        // subscribeOn affects only the subscription to the subject; the wrapper call above has
        // already run on the caller's thread.
        return s
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun puoiInviare(): Observable<Long> {

        val s = ReplaySubject.create<Long>()

        cw.getWalletAmount({
            // Only the confirmed balance is emitted; other fields of the wallet response are
            // dropped.
            s.onNext(it.confirmedBalance)
        }, {
            s.onError(it)
        })

        return s
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
