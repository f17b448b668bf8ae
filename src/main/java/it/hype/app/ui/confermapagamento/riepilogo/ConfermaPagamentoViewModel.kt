/*
 * Drives a payment confirmation screen. getSummary reads a PaymentPushTransaction from the
 * launching intent, keeps it in detailAuth and publishes amount, merchant, masked card and date
 * rows. getIdentifier pairs the user tracking id with the payment timeout. confirmPayment sends
 * the chosen status, with request and transaction ids taken from detailAuth, to the repository and
 * publishes the outcome. getSummary must run first, because the other two read detailAuth; every
 * outcome, including failures, reaches the screen through liveState as a ConfirmPaymentError.
 */
package it.hype.app.ui.confermapagamento.riepilogo

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.R
import it.hype.core.generics.DateFormatParser
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentError
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentResult
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatus
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatusBundle
import it.hype.core.model.vo.confirmpayment.IdTrackingAndTime
import it.hype.core.model.vo.confirmpayment.PaymentPushTransaction
import it.hype.core.model.vo.confirmpayment.SummaryBundle
import it.hype.core.model.vo.confirmpayment.TimePayment
import it.hype.core.model.vo.confirmpayment.listOfAuthorizationRow
import it.hype.core.repository.UserRepository
import it.hype.core.repository.payment.ConfirmPaymentRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class ConfermaPagamentoViewModel(
) : ViewModel(), KoinComponent {

    private val confirmPaymentRepository: ConfirmPaymentRepository by inject()
    private val userRepository: UserRepository by inject()
    private val context: Context by inject()

    /**
     * Set only by getSummary. While it is null, confirmPayment sends empty request and transaction
     * ids and getIdentifier reports ERROR.
     */
    private var detailAuth: PaymentPushTransaction? = null

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries results from all three methods, not only confirmation outcomes.
     */
    val liveState: MutableLiveData<ConfirmPaymentError> = MutableLiveData()
    val liveSummary: MutableLiveData<SummaryBundle> = MutableLiveData()
    /**
     * Holds the tracking id together with the start time and the timeout in milliseconds.
     */
    val liveUserIdentifier: MutableLiveData<IdTrackingAndTime> = MutableLiveData()

    fun confirmPayment(
        status: ConfirmPaymentStatus,
        pass: String? = null,
        crypto: String? = null
    ) {
        // Logs only whether a password was given, never its value.
        Timber.d("confirm payment: " + " $status ${if (pass == null) "pass null" else "pass present"}")
        viewModelScope.launch {
            loading.value = true

            //invia scelta
            val dataResult = confirmPaymentRepository.setStatus3ds(
                ConfirmPaymentStatusBundle(
                    status.prettyString,
                    AuthHelper.deviceId,
                    detailAuth?.requestId ?: "",
                    detailAuth?.transactionId ?: "",
                    crypto,
                    pass
                )
            )
            // A repository exception selects the failure branch below; no exception selects the
            // result branch.
            Timber.d(dataResult.exception)
            //Gestisci Esito
            dataResult.exception?.let {
                // A failed TIMEOUT send is still reported as TIMEOUT. Any other failed send
                // becomes ERROR, with the motivation attached only for a GeneralException.
                if (status != ConfirmPaymentStatus.TIMEOUT) {
                    liveState.value = (ConfirmPaymentError(
                        status = ConfirmPaymentStatus.ERROR,
                        motivation = if (it is GeneralException) it.generalError.motivation else null
                    ))
                } else {
                    liveState.value = ConfirmPaymentError(ConfirmPaymentStatus.TIMEOUT)
                }
            } ?: run {

                // On success only AUTHORIZE looks at the response body; every other status is
                // echoed back unchanged.
                val state = when (status) {
                    ConfirmPaymentStatus.AUTHORIZE -> {
                        // If the result is null, or its result flag is not true, the outcome is
                        // ERROR rather than AUTHORIZE.
                        val res = dataResult.result as ConfirmPaymentResult?
                        if (res?.result == true) ConfirmPaymentError(
                            ConfirmPaymentStatus.AUTHORIZE
                        )
                        else ConfirmPaymentError(
                            ConfirmPaymentStatus.ERROR
                        )
                    }
                    else -> ConfirmPaymentError(status)
                }
                liveState.value = state
            }
            // Cleared after either branch has set liveState.
            loading.value = false
        }
    }

    /**
     * Uses postValue, so its results may arrive after values set directly elsewhere.
     */
    fun getIdentifier() {
        viewModelScope.launch {
            // ottieni userIdentifier
            val userIdentifier = userRepository.getUserTrackingId() ?: let {
                liveState.postValue(ConfirmPaymentError(ConfirmPaymentStatus.ERROR))
                return@launch
            }
            detailAuth?.authorizedPaymentDetail?.apply {
                // The timeout is converted to milliseconds: for example, timeOutInSecond 60 gives
                // 60000.
                liveUserIdentifier.postValue(
                    IdTrackingAndTime(
                        userIdentifier,
                        TimePayment(
                            timeoutStartTime,
                            timeOutInSecond.times(1000)
                        )
                    )
                )
            } ?: liveState.postValue(ConfirmPaymentError(ConfirmPaymentStatus.ERROR))
        }
    }

    /**
     * A null intent is ignored entirely: loading is not set and no state is emitted.
     */
    fun getSummary(intent: Intent?) {
        intent?.let {
            viewModelScope.launch {

                loading.value = true

                // Overwrites any earlier detail. A missing extra leaves detailAuth null and ends
                // in the ERROR branch.
                detailAuth = intent.getParcelableExtra("DETAIL_AUTHORIZATION_KEY")

                val auth = detailAuth?.authorizedPaymentDetail

                auth?.apply {
                    // The rows keep the order amount, merchant, card number, date, and the date is
                    // formatted from timeoutStartTime.
                    liveSummary.value = SummaryBundle(
                        TimePayment(timeoutStartTime, timeOutInSecond.times(1000)),
                        listOfAuthorizationRow(
                            context.getString(R.string.importo) to purchaseAmountAsString,
                            context.getString(R.string.esercente) to merchantName,
                            context.getString(
                                R.string.numero_carta
                            ) to maskedPan,
                            context.getString(R.string.data) to DateFormatParser.parseFullSimpleDateFormat(
                                timeoutStartTime
                            )
                        )
                    )
                    loading.value = false
                } ?: run {
                    // loading is reset here too, so a missing detail does not leave the screen
                    // loading.
                    liveState.value = ConfirmPaymentError(ConfirmPaymentStatus.ERROR)
                    loading.value = false
                }
            }
        }
    }

}
