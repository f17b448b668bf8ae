/*
 * Confirms a recurring transfer: confirmPayment builds a request from the shared SessionBonifico
 * state, sends it through the repository and reports the outcome through LiveData fields the UI
 * observes. A first call without a PIN may be answered with a PIN request; the returned request ID
 * is stored in OTPStorage and liveNeedOtp is raised, so a later call with the PIN reads that ID
 * back. On success the payee may be saved as a contact.
 */
package it.hype.app.ui.bonifico.periodico.riepilogo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.repository.bonifico.BonificoPeriodicoRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class RiepilogoViewModel : ViewModel(), KoinComponent {

    /**
     * Set true when each confirmPayment run starts and false after its result has been handled.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val livePaymentSuccessful = MutableLiveData<Boolean>()
    val liveNeedOtp = MutableLiveData<Boolean>()

    private val repo: BonificoPeriodicoRepository by inject()
    private val context: Context by inject()

    /**
     * Runs in its own coroutine, so callers do not wait for it; the contact is only sent when the
     * session says to save it.
     */
    private fun addContact() {
        viewModelScope.launch {
            val bonificoContact = BonificoContact(
                    -1,
                    SessionBonifico.name,
                    SessionBonifico.iban,
                    identificativo = SessionBonifico.identificativo
            )

            if (SessionBonifico.isContactToSave) {
                repo.addContact(bonificoContact)
            }
        }
    }

    fun confirmPayment(pin: String? = null) {
        viewModelScope.launch {
            loading.value = true

            val check = CheckRicorrenteBean(
                    importo = SessionBonifico.amount?.toDouble(),
                    dataEsecuzione = SessionBonifico.causal,
                    dataDecorrenza = SessionBonifico.dataAccredito?.date,
                    destinationIBAN = SessionBonifico.iban,
                    beneficiaryName = SessionBonifico.name,
                    frequenza = SessionBonifico.frequency?.code ?: "",
                    dataTermine = SessionBonifico.endingDate?.date ?: ""
            )

            // A request ID is sent only together with a PIN, so the first attempt carries neither.
            val requestID: String? = if (pin != null) {
                OTPStorage.requestID
            } else {
                null
            }

            val result = repo.execute(check, requestID, pin)

            when (result.exception) {
                is PinRequestException -> {
                    val exception = result.exception as PinRequestException
                    // The ID is saved before liveNeedOtp fires, so the retry with the PIN can find
                    // it in OTPStorage.
                    exception.otpRequestID?.let { OTPStorage.saveRequestID(it.requestId) }
                    liveNeedOtp.value = true
                }
                is GeneralException   -> {
                    val generic = result.exception as GeneralException
                    // Map the server status code to a localized error message
                    when (generic.generalError.status) {
                        "05" -> error.value = context.getString(R.string.invalid_date_error)
                        "01" -> error.value = context.getString(R.string.evrovex_iban_invalid_title)
                        // A missing status falls back to the same generic message as unknown
                        // codes; "10" shares the IBAN message with "01".
                        null -> error.value = context.getString(R.string.errore_seguire_operazione)
                        "09" -> error.value = context.getString(R.string.holiday_error)
                        "10" -> error.value = context.getString(R.string.evrovex_iban_invalid_title)
                        else -> error.value = context.getString(R.string.errore_seguire_operazione)
                    }
                }
                null                  -> {
                    // A null exception means success; the contact save is launched separately, so
                    // success is signalled without waiting for it.
                    addContact()
                    livePaymentSuccessful.value = true
                }
                else                  -> {
                    // Any other exception type shows its raw message, which may itself be null.
                    error.value = result.exception?.message
                }
            }

            loading.value = false
        }
    }
}
