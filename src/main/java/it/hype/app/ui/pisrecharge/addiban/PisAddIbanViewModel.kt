package it.hype.app.ui.pisrecharge.addiban

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.pisrecharge.SessionPis
import it.hype.core.model.network.requestbody.CreateAccountRequestBody
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.bonifico.LocalBankBic
import it.hype.core.model.vo.pisrecharge.PisOperations
import it.hype.core.repository.pisrecharge.PisRechargeRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PisAddIbanViewModel(
    private val state: SavedStateHandle,
) : ViewModel(), KoinComponent {

    private val pisRepository: PisRechargeRepository by inject()

    /**
     * Espone l'errore generico che si può verificare durante le chiamate in rete (es. 500)
     */
    val liveError = MutableLiveData<Throwable?>()

    /**
     * Indica il caricamento generico durante le varie fasi del flusso di ricarica Pis, es:
     * all'interno del fragment può venir utilizzato per mostrare un LoadingView.
     */
    val liveLoading = MutableLiveData<Boolean>()

    /**
     * Indica il caricamento durante la scrittura dell'Iban e successiva validazione, in quanto è
     * necessario disattivare tutti gli elementi della view per evitare interazioni
     */
    val liveIbanLoading = MutableLiveData<Boolean>()

    /**
     * Questo MutableSharedFlow serve come punto di partenza per la validazione dell'Iban, infatti
     * viene emesso un valore ogni volta che viene scritto un carattere all'interno dell'EditText,
     * questo permette di lanciare la chiamata per la validazione dell'iban con un ritardo di 600ms.
     */
    private val ibanFlow: MutableSharedFlow<String?> = MutableSharedFlow()

    private val _liveIbanValidation = SingleLiveEvent<PisOperations?>()
    val liveIbanValidation: LiveData<PisOperations?> get() = _liveIbanValidation

    private val _liveAccountCreate = SingleLiveEvent<PisOperations?>()
    val liveAccountCreate: LiveData<PisOperations?> get() = _liveAccountCreate

    /**
     * Carries a string resource id, not an error code.
     */
    private val _liveErrorIbanValidation = SingleLiveEvent<Int>()
    val liveErrorIbanValidation: LiveData<Int> get() = _liveErrorIbanValidation

    init {
        viewModelScope.launch {
            // Only the last value is validated once 600 ms pass with no new emission, so typing a
            // whole IBAN quickly makes one call instead of one per character.
            ibanFlow.debounce(600)
                .collect { iban ->
                    iban?.let {
                        liveIbanLoading.value = true

                        val response = pisRepository.validateIban(it)
                        if (response.isSuccessful) {
                            val operations = response.body()
                            // Kept in the SavedStateHandle so that createAccount(manual = false)
                            // can reuse the validated operations without another call.
                            state[PIS_OP_STATE] = operations

                            // A missing body or localBank counts as a non-local bank.
                            SessionPis.setBicIsLocal(operations?.localBank ?: LocalBankBic.OTHER)
                            _liveIbanValidation.postValue(operations)
                        } else {
                            // Only ERRPAY004 means the IBAN itself is invalid; every other failure
                            // is shown as an unsupported bank.
                            if (response.toNewErrorWrapper?.errorCode == "ERRPAY004") {
                                _liveErrorIbanValidation.postValue(R.string.iban_not_valid)
                            } else {
                                _liveErrorIbanValidation.postValue(R.string.bank_service_not_supported)
                            }
                        }
                        liveIbanLoading.value = false
                    }
                }
        }
    }

    /**
     * Se l'utente ha cliccato per l'inserimento manuale dell'IBAN allora verrà recuperato il bic
     *
     * Il [PisOperations] risultante viene esposto tramite [liveAccountCreate]
     */
    fun createAccount(manual: Boolean?, iban: String?, bic: String?) {
        // Only an explicit false takes this path; a null flag goes through the network call. The
        // result is null if no validation has been stored.
        if (manual == false) {
            _liveAccountCreate.value = state.get<PisOperations>(PIS_OP_STATE)?.copy(iban = iban)
        } else {
            iban?.let {
                viewModelScope.launch {
                    liveLoading.value = true

                    // A missing BIC is sent as an empty string.
                    val response = pisRepository.createAccount(CreateAccountRequestBody(iban, bic ?: ""))

                    if (response.isSuccess()) {
                        _liveAccountCreate.postValue(response.data)
                    } else {
                        liveError.value = response.exception
                    }

                    liveLoading.value = false
                }
            } ?: run {
                // With no IBAN no call is made, and observers get a null error.
                liveError.value = null
            }
        }
    }

    /**
     * Serve per passare l'iban dalla view al [MutableSharedFlow] 'ibanFlow' che lo passerà in
     * input a [PisRechargeRepository.validateIban] con un ritardo di 600ms
     */
    fun setIbanText(iban: String?) {
        // Emission suspends until the collector takes the value, so it runs in a coroutine rather
        // than blocking the caller.
        viewModelScope.launch {
            ibanFlow.emit(iban)
        }
    }

    companion object {
        private const val PIS_OP_STATE = "PIS_OP_STATE"
    }
}
