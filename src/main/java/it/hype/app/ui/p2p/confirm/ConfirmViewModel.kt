/*
 * State is shared through singletons. P2PSessionStorage holds the action, amount, description and
 * chosen contacts, and OTPStorage holds the pending request id. getData reads the session to fill
 * showData, and executeAction reads it again to build the network call. Each result goes through
 * handleErrors, which turns server errors into texts and PIN exceptions into the otpRequest
 * signal. The send success text takes the contact name from showData, so getData is meant to run
 * first.
 */
package it.hype.app.ui.p2p.confirm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.p2p.MakeModelV
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.P2pAliasDto
import it.hype.core.model.vo.p2p.PrettyContactImageData
import it.hype.core.model.vo.p2p.PrettyP2PSendData
import it.hype.core.model.vo.p2p.RequestBodyDto
import it.hype.core.model.vo.p2p.SenderDto
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.repository.p2p.P2pRepository
import it.hype.core.repository.UserRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Confirms the money transfer prepared in the P2P session: sends the amount to the one contact
 * chosen, or asks it of every contact chosen. Sending asks for the SMS code: the first call goes
 * without it, the server's request id is stored, and the call is repeated with the code.
 */
class ConfirmViewModel : ViewModel(), KoinComponent {

    private val repository: P2pRepository by inject()
    private val userRepository: UserRepository by inject()
    private val errorRepository: ErrorManagementRepository by inject()
    /**
     * Used only to read string resources.
     */
    private val context: Context by inject()

    /**
     * True while executeAction's network call runs, false once it and its handlers have finished.
     */
    val loading = MutableLiveData<Boolean>()
    val error = SingleLiveEvent<String>()
    val errorResId = SingleLiveEvent<Int>()
    val showData = MutableLiveData<PrettyP2PSendData>()
    /**
     * First is the headline text, second the transfer description.
     */
    val showOkResult = SingleLiveEvent<Pair<String, String>>()
    private val otpRequest = SingleLiveEvent<Boolean>()

    /**
     * True asks for the SMS code, false tells that the code given was wrong.
     */
    fun isOtpRequest(): LiveData<Boolean> = otpRequest

    /**
     * A getter, so each access reads the session as it is at that moment.
     */
    private val session get() = P2PSessionStorage.p2pSession

    private val action: P2pAction get() = session.enumAction

    /** What each contact sends or is asked: the share when the amount is divided. */
    private val amountEach: Double
        get() = (if (action.isReceive() && session.isDividiImporto) session.dividedAmount else session.amount) ?: 0.0

    /**
     * The name joins first and last name when present. A first name alone gives just that name,
     * and both missing or blank give "-".
     */
    fun getData() {
        viewModelScope.launch {
            val user = userRepository.getUserProfile(false)
            val name = listOfNotNull(user?.firstname, user?.lastname).joinToString(" ").ifBlank { "-" }
            showData.value = PrettyP2PSendData(
                action = action,
                user = PrettyContactImageData(name = name, userImage = user?.imageUri, localUser = true),
                otherContacts = P2PSessionStorage.getSessionContacts().map {
                    // A blank display name falls back to the alias, then to "-".
                    PrettyContactImageData(name = it.displayName?.ifBlank { null } ?: it.receiverAlias ?: "-")
                },
                sum = amountEach.toString(),
                description = session.description.orEmpty()
            )
        }
    }

    /**
     * pin is null on the first attempt. The screen calls again with the typed code after
     * isOtpRequest emits true.
     */
    fun executeAction(pin: String? = null) {
        viewModelScope.launch {
            loading.value = true
            // getSessionMakeModelV is given the per-contact amount. A send uses only the first
            // entry, and first() throws on an empty list.
            val contacts = P2PSessionStorage.getSessionMakeModelV(amountEach)
            if (action.isReceive()) request(contacts) else send(contacts.first(), pin)
            loading.value = false
        }
    }

    private suspend fun send(contact: MakeModelV, pin: String?) {
        // The stored id is sent only together with a pin. If no id is stored, the pin is dropped
        // too, because otp depends on requestId.
        val requestId = if (pin != null && OTPStorage.hasRequestID()) OTPStorage.getRequestID() else null
        repository.send(
            P2pAliasDto(
                receiverAlias = contact.receiverAlias.orEmpty(),
                userGroup = contact.userGroup ?: "HYPE",
                amount = amountEach,
                description = session.description.orEmpty(),
                requestId = requestId,
                otp = pin?.takeIf { requestId != null }
            )
        ).onSuccess {
            // Clearing on success stops the next transfer from reusing this request id.
            OTPStorage.clear()
            HypeMixPanel.track("P2P_SEND_MONEY")
            // The contact name is trimmed, so a missing name leaves no trailing space after the
            // resource text.
            showOkResult.postValue(
                "${context.getString(R.string.denaro_inviato_a)} ${showData.value?.otherContacts?.firstOrNull()?.name.orEmpty()}".trim() to
                    session.description.orEmpty()
            )
        }.handleErrors()
    }

    /**
     * zip pairs models with session contacts by position and stops at the shorter list.
     */
    private suspend fun request(contacts: List<MakeModelV>) {
        repository.request(
            RequestBodyDto(
                amount = amountEach,
                description = session.description.orEmpty(),
                senders = contacts.zip(P2PSessionStorage.getSessionContacts()).map { (model, contact) ->
                    val alias = model.receiverAlias.orEmpty()
                    // An alias with "@" is sent as EMAIL, and any other alias as PHONE. The group
                    // defaults to "HYPE".
                    SenderDto(
                        aliasType = if (alias.contains("@")) "EMAIL" else "PHONE",
                        aliasValue = alias,
                        name = contact.displayName,
                        surname = null,
                        userGroup = model.userGroup ?: "HYPE"
                    )
                }
            )
        ).onSuccess { numbers ->
            HypeMixPanel.track("P2P_REQUEST_MONEY")
            // Uses the server's list size, or the contact count when the body is null. Example: 3
            // picks the plural text with 3, and 1 picks the singular text.
            val count = numbers?.size ?: contacts.size
            showOkResult.postValue(
                (if (count > 1) context.getString(R.string.hai_inviato_piu_richieste_denaro, count)
                else context.getString(R.string.hai_inviato_richiesta_denaro)) to session.description.orEmpty()
            )
        }.handleErrors()
    }

    /**
     * The three handlers are applied in turn to the same result.
     */
    private suspend fun <T> NetworkResult<T>.handleErrors() {
        // With an error code, each message the repository emits is posted. Null falls back to the
        // server message, then to the generic network text.
        onError { _, message, wrapper: NewErrorWrapper? ->
            wrapper?.errorCode?.let { code ->
                errorRepository.getSingleError(code).collect { error.postValue(it ?: message ?: context.getString(R.string.errore_rete)) }
            } ?: error.postValue(message ?: context.getString(R.string.errore_rete))
        }
        onAppException {
            when (it) {
                is PinRequestException -> {
                    // The id from the exception is stored, so the retry with the code can send it.
                    it.otpRequestID?.let { id -> OTPStorage.saveRequestID(id.requestId) }
                    otpRequest.postValue(true)
                }
                // The stored request id stays, so the code can be typed again for it.
                is WrongPinException -> otpRequest.postValue(false)
                else -> {
                    // Any other app exception drops the pending request id.
                    OTPStorage.clear()
                    errorResId.postValue(R.string.errore_rete)
                }
            }
        }
        // Exceptions not mapped above show only the generic network error.
        onException { errorResId.postValue(R.string.errore_rete) }
    }
}
