/*
 * Supplies the confirm screen's data as Rx sources that defer their work until subscribed and
 * deliver on the main thread. preventivi builds a Recap from PreventiveStorage. makeBonifico posts
 * a purchase built from the stored preventive bean, and adds the OTP request id and the PIN when
 * both exist. A PIN-request response saves its request id in OTPStorage for the retry, and a
 * response without exception clears that storage.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.app.mvp.insurance.auto.RedErrorException
import it.hype.app.mvp.insurance.auto.parseException as parseInsuranceException
import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.core.model.vo.bonifico.BonificoOkResult
import it.hype.core.model.vo.bonifico.BonificoResult
import it.hype.core.model.vo.insurance.auto.PayBean
import it.hype.core.model.vo.insurance.auto.PreventivoBean
import it.hype.core.model.vo.insurance.auto.Recap
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

import org.koin.core.component.KoinComponent

@StabilityInferred(parameters = 0)
class PreventiviLogic : IRecapPreventiviLogic, KoinComponent {
    override val preventivi: Single<Recap>
        get() = Single.defer {
            val single: Single<Recap> = try {
                Single.just(PreventiveStorage.populatePreventive(true))
            } catch (e: Exception) {
                Single.error(RedErrorException(e.message ?: ""))
            }
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    override fun makeBonifico(pin: String?): Observable<BonificoResult> =
        Observable.defer<BonificoResult> {
            // Runs on the io scheduler set below, and anything thrown inside is caught and emitted
            // as an error.
            try {
                val preventiveBean = PreventiveStorage.preventiveBean
                // A missing bean or field falls back to default values instead of failing.
                val payBean = PayBean(
                    preventiveBean?.quoteId ?: "",
                    preventiveBean?.amount ?: 0.0,
                    preventiveBean?.amount ?: 0.0,
                    preventiveBean?.saveId ?: "",
                    preventiveBean?.productId ?: ""
                )

                // The OTP is sent along only when a request id from a previous PIN request is stored
                val url =
                    if (pin != null && OTPStorage.hasRequestID())
                        "/insurance/vehicle/fastquote/buy?requestId=${OTPStorage.getRequestID()}&otp=$pin"
                    else
                        "/insurance/vehicle/fastquote/buy"
                // Failures are read from the response's exception field below.
                val buy = HypeDataManager.post(
                    url,
                    Bundle(payBean),
                    PreventivoBean::class.java
                )

                buy.exception?.let {
                    it.printStackTrace()

                    // Every branch returns from defer with an error, so the code after this block
                    // runs only for a response without exception.
                    when (buy.exception) {
                        is GeneralException -> {
                            return@defer Observable.error(
                                parseException(
                                    it as GeneralException
                                )
                            )
                        }
                        is PinRequestException -> {
                            (buy.exception as PinRequestException).otpRequestID
                                ?.let {
                                    // Saving the id lets a following makeBonifico call with a PIN
                                    // use the OTP url.
                                    OTPStorage.saveRequestID(it.requestId)
                                }

                            return@defer Observable.error(it as PinRequestException)
                        }
                        else -> {
                            return@defer Observable.error(it)
                        }
                    }
                }

                // Stored OTP state is cleared before the ok result is emitted.
                OTPStorage.clear()

                Observable.just(BonificoOkResult("ok"))
            } catch (ex: Exception) {
                ex.printStackTrace()
                Observable.error(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A general error whose status is "14" becomes SpendableNotSufficientException, and any other
     * goes to the aliased insurance parseException.
     */
    private fun parseException(it: GeneralException): Throwable =
        if (it.generalError.status == "14") SpendableNotSufficientException()
        else parseInsuranceException(it)
}
