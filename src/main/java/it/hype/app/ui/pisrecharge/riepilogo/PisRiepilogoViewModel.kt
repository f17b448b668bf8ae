/*
 * Submits a PIS recharge payment and reports the outcome through three LiveData streams.
 * confirmPayment rewrites the incoming request, then calls the repository's createPayment inside
 * viewModelScope. loading is set true before the call and false after either outcome. A successful
 * response sends its data through createResultLiveData, and a failure puts the response's
 * exception into error.
 */
package it.hype.app.ui.pisrecharge.riepilogo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.pisrecharge.SessionPis
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import it.hype.core.repository.pisrecharge.PisRechargeRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PisRiepilogoViewModel : ViewModel(), KoinComponent {
    private val repo: PisRechargeRepository by inject()

    private val pisRepo: PisRechargeRepository by inject()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    /**
     * Backing event source, written only by confirmPayment; createResultLiveData exposes it to
     * observers as read-only LiveData.
     */
    private val _createResultLiveData = SingleLiveEvent<PaymentValidation>()
    val createResultLiveData: LiveData<PaymentValidation>
        get() = _createResultLiveData

    fun confirmPayment(validatePaymentRequest: CreatePaymentRequestBody) {
        viewModelScope.launch {
            // Instant payment is only kept for "other" banks; the request is always marked as a recharge
            val newRequest = validatePaymentRequest.copy(
                    instant = if (SessionPis.localBic.isOther) validatePaymentRequest.instant else false,
                    type = BalancesTypeEnum.RECHARGE,
            )
            loading.value = true
            // Suspends the coroutine until the repository answers, and loading stays true for that
            // whole time.
            val response = pisRepo.createPayment(newRequest)
            if (response.isSuccess()) {
                _createResultLiveData.postValue(response.data!!)
            } else {
                error.value = response.exception
            }
            // Runs after both branches, so loading is cleared on success and on failure alike.
            loading.value = false
        }
    }

}
