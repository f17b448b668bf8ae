/*
 * Builds the confirmation summary for a recurrent fund transfer and submits it. Every input comes
 * from the shared SessionBonifico object, not from method arguments. populateSummary turns session
 * values into display rows posted through liveSummary. confirmPayment sends a CheckRicorrenteBean
 * to the repository and maps the outcome onto the single-event LiveData fields the screen
 * observes. A first call without a code may end in liveNeedOtp; a later call with the OTP code
 * attaches the request id saved in OTPStorage by that first call.
 */
package it.hype.app.ui.fund_transfer.recurrent.summary

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.util.toEurFormat
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.toDateWithNewPattern
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.RiepilogoField
import it.hype.core.repository.bonifico.FundTransferContactRepository
import it.hype.core.repository.bonifico.RecurrentFundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RiepilogoViewModel : ViewModel(), KoinComponent {
    /**
     * Set to true when confirmPayment starts and reset to false once its result chain has run.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Carries text from the server or from errorRepository, while errorResId carries a string
     * resource for generic failures.
     */
    val error = SingleLiveEvent<String>()
    val errorResId = SingleLiveEvent<Int>()

    val liveSummary = SingleLiveEvent<List<RiepilogoField>>()
    val livePaymentSuccessful = SingleLiveEvent<Boolean>()
    /**
     * liveNeedOtp asks for a code after a PinRequestException, and liveWrongOtp reports a
     * WrongPinException.
     */
    val liveNeedOtp = SingleLiveEvent<Boolean>()
    val liveWrongOtp = SingleLiveEvent<Boolean>()

    private val repository by inject<RecurrentFundTransferRepository>()
    private val fundContactRepository by inject<FundTransferContactRepository>()
    private val errorRepository by inject<ErrorManagementRepository>()
    private val context: Context by inject()

    /**
     * A null code marks a first attempt, so requestId is sent as null even if OTPStorage still
     * holds one; with a code, the stored request id travels with it.
     */
    fun confirmPayment(code: String? = null) {
        viewModelScope.launch {
            loading.postValue(true)
            val result =
                repository.execute(
                    bean =
                        CheckRicorrenteBean(
                            iban = SessionBonifico.iban,
                            amount = SessionBonifico.amount?.toDouble(),
                            name = SessionBonifico.name,
                            causal = SessionBonifico.causal,
                            date = SessionBonifico.dataAccredito?.date,
                            recurrency = SessionBonifico.frequency?.code.orEmpty(),
                            lastExecutionDate = SessionBonifico.endingDate?.date.orEmpty(),
                            requestId = if (code != null) OTPStorage.requestID else null,
                            otp = code,
                        ),
                )
                // The trailing also block runs whatever the outcome, so loading is reset even on
                // paths that post nothing else.
                result
                    .onSuccess {
                        // addContact launches its own coroutine, so success is posted without
                        // waiting for the contact to be saved.
                        addContact()
                        livePaymentSuccessful.postValue(true)
                    }.onError { _, serverMsg, errorWrapper ->
                        val errorCode = errorWrapper?.errorCode
                        // With an error code, the displayed text comes from errorRepository; every
                        // value the flow emits is posted, and loading is reset for each one.
                        if (errorCode != null) {
                            errorRepository.getSingleError(errorCode).collect {
                                error.postValue(it)
                                loading.postValue(false)
                            }
                        } else {
                            // A missing server message is posted as an empty string rather than
                            // skipped.
                            error.postValue(serverMsg.orEmpty())
                        }
                    }.onAppException {
                        when (it) {
                            is PinRequestException -> {
                                // Saving the request id lets the next confirmPayment call with the
                                // OTP send it back.
                                it.otpRequestID?.let { requestId -> OTPStorage.saveRequestID(requestId.requestId) }
                                liveNeedOtp.postValue(true)
                            }

                            is WrongPinException -> {
                                liveWrongOtp.postValue(true)
                            }

                            else -> {
                                // Any other application exception discards the stored request id,
                                // so a later attempt starts without it.
                                OTPStorage.clear()

                                val message = it.message
                                // The exception message is used as the lookup key for the error
                                // text; with no message, the generic resource is shown.
                                if (message != null) {
                                    errorRepository.getSingleError(message).collect {
                                        error.postValue(it)
                                        loading.postValue(false)
                                    }
                                } else {
                                    errorResId.postValue(R.string.errore_seguire_operazione)
                                }
                            }
                        }
                }.onException {
                    // Exceptions outside the application ones only get the generic error resource.
                    errorResId.postValue(R.string.errore_seguire_operazione)
                }.also {
                    loading.postValue(false)
                }
        }
    }

    private fun addContact() {
        viewModelScope.launch {
            val beneficiary =
                BonificoContact(
                    firstName = SessionBonifico.name,
                    iban = SessionBonifico.iban,
                    taxCode = SessionBonifico.identificativo,
                )

            // The beneficiary is built every time but stored only when the session asks for the
            // contact to be saved.
            if (SessionBonifico.isContactToSave) fundContactRepository.addContact(beneficiary)
        }
    }

    fun populateSummary() {
        // Both dates are reformatted to a day, full month and year pattern; a missing date leaves
        // the value null.
        val dataAccredito = SessionBonifico.dataAccredito?.date?.toDateWithNewPattern(toPattern = "dd MMMM yyyy")
        val dataFinale = SessionBonifico.endingDate?.date?.toDateWithNewPattern(toPattern = "dd MMMM yyyy")

        // listOfNotNull removes only the two date rows when their dates are null. The other rows
        // stay in the list even when their value is null. List order is the display order, and
        // only the amount row is marked big.
        liveSummary.postValue(listOfNotNull(
            RiepilogoField(
                key = context.getString(R.string.importo),
                size = "big",
                value = SessionBonifico.amount?.toEurFormat(),
            ),
            RiepilogoField(
                key = context.getString(R.string.beneficiario_bonifico),
                size = "small",
                value = SessionBonifico.name,
            ),
            RiepilogoField(
                key = context.getString(R.string.iban2),
                size = "small",
                value = SessionBonifico.iban,
            ),
            RiepilogoField(
                key = context.getString(R.string.casuale),
                size = "small",
                value = SessionBonifico.causal,
            ),
            RiepilogoField(
                key = context.getString(R.string.frequenza),
                size = "small",
                value = SessionBonifico.frequency?.msg,
            ),
            if (dataAccredito != null)
                RiepilogoField(
                    key = context.getString(R.string.data_accredito),
                    size = "small",
                    value = dataAccredito,
                )
            else
                null,
            if (dataFinale != null)
                RiepilogoField(
                    key = context.getString(R.string.data_finale),
                    size = "small",
                    value = dataFinale,
                )
            else
                null,
            RiepilogoField(
                key = context.getString(R.string.commissione),
                size = "small",
                value = (SessionBonifico.fees ?: context.getString(R.string.s0_00)).toEurFormat(),
            ),
        ))
    }
}
