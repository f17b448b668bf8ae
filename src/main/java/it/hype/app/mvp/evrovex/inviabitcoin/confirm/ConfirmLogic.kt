/*
 * Builds the figures for a bitcoin send confirmation screen and then submits the send, using the
 * wrapper cw together with the amount, address, fee and MFA values kept in SendSharedPrefs. getAll
 * fetches the current price for the stored satoshi amount and then picks the miner fee. It asks
 * cw.sendFees for that fee when consolidating, or reads the stored absolute fee otherwise. send
 * later reuses the stored address and fee per byte. Each callback API is bridged to Rx through a
 * ReplaySubject, so a value that arrives before subscription is still delivered.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.confirm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.bitcoinToEuro
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.CurrentPriceEvrovex
import it.hype.evrovex.EnumTransactionSpeed
import it.hype.evrovex.WrappedAvailableWithdrawalFees
import it.hype.evrovex.cambiaValutaSatoshiEuro
import it.hype.evrovex.satoshiBitcoinConverter
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.evrovex.EvrovexConfirmSendBundle
import it.hype.core.model.vo.evrovex.and
import it.hype.core.repository.UserRepository

class ConfirmLogic(private val cw: EvrovexWrapper, private val userRepository: UserRepository){

    /**
     * Requests the fee for the stored address with amount 0 at SPEED_FIVE. It stores feePerByte
     * and absoluteFees before emitting, so a later send uses them. The subject emits once or
     * errors, and it never completes.
     */
    private fun getMinerFeeConsolida(evrovex: CurrentPriceEvrovex): Observable<Pair<CurrentPriceEvrovex, Long> > {
        val relay= ReplaySubject.create<Pair<CurrentPriceEvrovex, Long>>()

        cw.sendFees(SendSharedPrefs.address, 0, EnumTransactionSpeed.SPEED_FIVE, {
            wrapped: WrappedAvailableWithdrawalFees ->
            SendSharedPrefs.putFees(wrapped.feePerByte, wrapped.absoluteFees)
            relay.onNext(Pair(evrovex, wrapped.absoluteFees))
        }, {
            relay.onError(it)
        })
        return relay
    }

    fun getAll(): Observable<EvrovexConfirmSendBundle> {
        val satoshiAll = SendSharedPrefs.satoshiAmount
        return ReplaySubject.create<CurrentPriceEvrovex>().apply {
            cw.getCurrentPrice(this::onNext, this::onError, satoshiAll)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap {
            when {
                SendSharedPrefs.isConsolida() -> getMinerFeeConsolida(it)
                else -> Observable.just(Pair(it, SendSharedPrefs.absoluteFee))
            }
        }
        .map {
            it.run {
                val bitcoin = satoshiBitcoinConverter(satoshiAll)
                val euro = bitcoin.bitcoinToEuro(first.sellPrice, false)

                val evrovexAll = "$bitcoin \u20bf" and euro
                with(SendSharedPrefs) {
                    // With useAll and 100000 satoshi plus a 2000 fee, the recipient gets 98000 and
                    // the total is 100000. Without useAll, the recipient gets 100000 and the total
                    // is 102000.
                    val satoshiProspect = when {
                        useAll() -> satoshiAll - second
                        else -> satoshiAll
                    }
                    val sAll = when {
                        useAll() -> satoshiAll
                        else -> satoshiAll + second
                    }
                    return@run EvrovexConfirmSendBundle(
                            evrovexAll,
                            satoshiBitcoinConverter(satoshiProspect, false),
                            satoshiBitcoinConverter(second, false),
                            cambiaValutaSatoshiEuro(second, first.sellPrice).toEurFormat(""),
                            satoshiBitcoinConverter(sAll, true))
                }
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun getMyImage(): Pair<String, String>{
        return userRepository.getUserProfile()?.let {

            // Keeps the first letter, lowercases the rest of the first name with hypeLocale, and
            // appends the last-name initial. For example, "MARIO" and "Rossi" give "Mario R.".
            Pair("${it.firstname?.substring(0,1)}${it.firstname?.let{it.substring(1, it.length).lowercase(hypeLocale)}} ${it.lastname?.substring(0,1)}.", it.imageUri.orEmpty())
        } ?: Pair("","")
    }

    fun send(mfa: String?): Observable<Boolean> {
        return ReplaySubject.create<Boolean>()?.apply {
            with(SendSharedPrefs){
                // Sends amount 0 when useAll is set. An error callback's t2 is saved as the MFA
                // token for the next call. Prefs are cleared on either outcome only when mfa is
                // non-null.
                cw.sendBitcoin(address, if (useAll()) 0 else satoshiAmount, feePerByte, mfa, mfaToken,
                        {t1, t2 -> if (mfa != null){
                            SendSharedPrefs.clear()
                        }
                    onNext(true)
                }, {t1, t2 ->
                    t2?.let { SendSharedPrefs.putMfaToken(it) }
                    if (mfa != null){
                        SendSharedPrefs.clear()
                    }
                    onError(t1 )
                })
            }

        }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())!!
    }
}
