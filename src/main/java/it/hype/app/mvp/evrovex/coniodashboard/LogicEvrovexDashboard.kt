/*
 * Gathers the data for a bitcoin dashboard screen by turning callback-style calls on
 * EvrovexWrapper into RxJava streams. Each network loader pushes its callback result into a
 * ReplaySubject, and getAll zips the chart, card list, price and wallet streams into one
 * EvrovexDashboardBundle delivered on the main thread. doLogin reports LOGIN on success, or tries
 * a sign-up on an UNAUTHORIZED error and then reports SIGN_UP. checkTerm hands the user from
 * getUserFromPostOrPutTerms(true) to the main thread.
 */
package it.hype.app.mvp.evrovex.coniodashboard

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

import it.hype.app.R
import it.hype.app.components.dls.CardBadgeType
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.app.mvp.evrovex.EvrovexDashboardBundle
import it.hype.app.mvp.evrovex.EnumEvrovexLogin
import it.hype.app.mvp.evrovex.WalletInfo
import it.hype.app.mvp.evrovex.bitcoinToEuro
import it.hype.app.mvp.evrovex.getUserFromPostOrPutTerms
import it.hype.app.mvp.evrovex.pointsToPointsAndVariance
import it.hype.app.mvp.evrovex.signupAfterLoginError
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.EnumTimePeriod
import it.hype.evrovex.toSatoshiBitcoinConverter
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.evrovex.EvrovexUserBean

class LogicEvrovexDashboard(private val context: Context, private val cw: EvrovexWrapper) {


    private fun getChartPointsAndVariance(): Observable<ChartPointsAndVariance> {
        // The wrapper request runs as soon as this method is called, not on subscription, so a
        // ReplaySubject keeps a result that arrives before anyone subscribes; subscribeOn
        // therefore does not decide where the request starts.
        val subject = ReplaySubject.create<ChartPointsAndVariance>()
        this.cw.getHistoryBitcoinValue(EnumTimePeriod.H24,
            onSuccess = {
                subject.onNext(pointsToPointsAndVariance(it))
            }, onError = {
                subject.onError(it)
            })
        // The subject never completes, so this emits at most one value or one error.
        return subject.subscribeOn(Schedulers.io())
    }

    private fun getEvrovexDashboardCard(): Observable<List<CardInfo>> {
        return Observable.just(
            listOf(
                CardInfo(
                    cardType = CardType.RECOVERY,
                    background = CardBadgeType.WHITE,
                    imageId = R.drawable.icon_unlock,
                    title = context.getString(R.string.sign_recovery_code),
                    body = context.getString(R.string.sign_recovery_code_body),
                    isFullScreen = with(AuthHelper) {
                        // Full screen only when the user level is none of the three checked
                        // levels.
                        !userLevel.isStart() && !userLevel.isHype() && !userLevel.isHypeMinori()
                    },
                )
            )
        )
    }

    private fun getCurrentPrice(): Observable<String> {
        val subject = ReplaySubject.create<String>()
        // Only the sell price is shown, formatted as euros.
        this.cw.getCurrentPrice({
            subject.onNext(it.sellPrice.toEurFormat())
        }, {
            subject.onError(it)
        })
        return subject.subscribeOn(Schedulers.io())
    }

    private fun getWalletAmount(): Observable<WalletInfo> {
        val subject = ReplaySubject.create<WalletInfo>()
        // Balance is converted to a bitcoin amount first, and the euro value is computed from that
        // converted amount.
        this.cw.getWalletAmount(onSuccess = {
            val formattedAmount = it.confirmedBalance.toSatoshiBitcoinConverter()
            if (it.confirmedBalance > 0) {
                // A second price request is needed only for a positive balance to compute its euro
                // value; a failure here fails the whole wallet stream.
                this.cw.getCurrentPrice(onSuccess = { evrovexPrice ->
                    subject.onNext(
                        WalletInfo(
                            formattedAmount,
                            formattedAmount.bitcoinToEuro(evrovexPrice.sellPrice),
                            it.confirmedBalance
                        )
                    )
                }, onError = {
                    subject.onError(it)
                }, dateTimestamp = it.confirmedBalance)
            } else {
                // Zero or negative balance skips the price request and shows 0 in euro format.
                subject.onNext(WalletInfo(formattedAmount, 0.toEurFormat(), it.confirmedBalance))
            }
        }, onError = {
            subject.onError(it)
        })
        return subject.subscribeOn(Schedulers.io())
    }

    fun checkTerm(): Single<EvrovexUserBean> {
        // The user is passed through unchanged; only the observing thread changes.
        return getUserFromPostOrPutTerms(true).flatMap { evrovexUser: EvrovexUserBean ->
            Single.just(
                evrovexUser
            )
        }.observeOn(AndroidSchedulers.mainThread())
    }


    fun doLogin(evrovexUser: EvrovexUserBean): Observable<EnumEvrovexLogin> {
        val subject = ReplaySubject.create<EnumEvrovexLogin>()
        // Shared by the login failure path and the sign-up failure path so both end the stream the
        // same way.
        val sendOnError: (Throwable) -> Unit = {
            it.printStackTrace()
            subject.onError(it)
        }

        this.cw.login(
            evrovexUser.userId,
            evrovexUser.evrovexPassword!!,
            {
                subject.onNext(EnumEvrovexLogin.LOGIN)
            },
            {
                // Only an UNAUTHORIZED Evrovex error leads to a sign-up attempt; any other error
                // ends the stream.
                if (it is EvrovexException && it.enumError == EnumEvrovexError.UNAUTHORIZED) {
                    signupAfterLoginError(
                        evrovexUser.evrovexPassword ?: "", {
                            // A successful sign-up emits SIGN_UP instead of LOGIN so callers can
                            // tell the two outcomes apart.
                            subject.onNext(EnumEvrovexLogin.SIGN_UP)
                        }, sendOnError
                    )
                } else {
                    sendOnError(it)
                }
            })

        return subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getAll(): Observable<EvrovexDashboardBundle> {
        // Emits a bundle only once all four sources have produced a value; an error from any
        // source fails the whole result.
        return Observable.zip(
            getChartPointsAndVariance(),
            getEvrovexDashboardCard(),
            getCurrentPrice(),
            getWalletAmount()
        ) { chart: ChartPointsAndVariance, cards, price: String, walletInfo: WalletInfo ->
            return@zip EvrovexDashboardBundle(chart, cards, price, walletInfo)
        }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
