/*
 * Gathers the data a recharge screen needs, asks the recharge repository whether instant payment
 * is available and validates payments, reporting each result through single-shot LiveData events.
 * initLoad first fills creditorName and creditorIban from the user profile and bank coordinates.
 * It then either checks instant availability for the creditor and debtor IBANs or emits
 * localBicIsNotOther. validatePayment runs independently of that flow, and loadingLiveData is set
 * to true and then false around each repository call.
 */
package it.hype.app.ui.pisrecharge.datiricarica

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.pisrecharge.SessionPis
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import it.hype.core.repository.UserRepository
import it.hype.core.repository.pisrecharge.PisRechargeRepository
import it.hype.core.oldcore.multihypeservices.getBankCoordinatesSuspendable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PisRicaricaDatiViewModel : ViewModel(), KoinComponent {

    private val _instantAvailableLiveData = SingleLiveEvent<Boolean>()
    val instantAvailableLiveData: LiveData<Boolean> = _instantAvailableLiveData

    var creditorIban = ""
    var creditorName = ""

    private val pisRepository: PisRechargeRepository by inject()
    private val userRepository: UserRepository by inject()
    private val _validateResultLiveData = SingleLiveEvent<PaymentValidation?>()
    val validateResultLiveData: LiveData<PaymentValidation?> = _validateResultLiveData

    val loadingLiveData = SingleLiveEvent<Boolean>()

    fun initLoad(debtorIban: String) {
        viewModelScope.launch {
            // Bank coordinates are fetched concurrently with the profile, and any exception or
            // missing IBAN becomes an empty string.
            val coordinateDeferred = async { runCatching { getBankCoordinatesSuspendable(false)?.iban.orEmpty() }.getOrDefault("") }
            userRepository.getUserProfile()?.let { profile ->
                creditorName = profile.nameSurnameCapitalized()
            }
            // Falls back to an empty IBAN when the bank coordinates cannot be loaded
            creditorIban = runCatching { coordinateDeferred.await() }.getOrDefault("")
            // creditorIban is assigned before this branch because getInstantAvailable sends it to
            // the repository.
            if (SessionPis.localBic.isOther)
                getInstantAvailable(debtorIban)
            else
                localBicIsNotOther.postValue(true)
        }
    }

    val localBicIsNotOther = SingleLiveEvent<Boolean>()

    private suspend fun getInstantAvailable(debtorIban: String) {
        loadingLiveData.postValue(true)
        // Pairs the creditor IBAN stored by initLoad with the debtor IBAN the caller passed to
        // initLoad.
        val isAvailable = pisRepository.getInstantPaymentAvailable(
            creditorIban,
            debtorIban
        )!!
        _instantAvailableLiveData.postValue(isAvailable)
        loadingLiveData.postValue(false)
    }

    fun validatePayment(validatePaymentRequest: CreatePaymentRequestBody) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val resultResponse = pisRepository.validatePayment(validatePaymentRequest)
            // On a failed response observers receive null rather than a PaymentValidation, so null
            // means the validation did not succeed.
            if (resultResponse.isSuccess())
                _validateResultLiveData.postValue(resultResponse.data!!)
            else {
                _validateResultLiveData.postValue(null)
            }
            loadingLiveData.postValue(false)
        }
    }
}
