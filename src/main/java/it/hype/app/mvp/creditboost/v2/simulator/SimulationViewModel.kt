/*
 * Posts an instant credit request through the injected repository inside viewModelScope. It maps
 * the NetworkResult onto exactly one of three one-shot events, and liveLoading stays true while
 * the call runs.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.creditboost.instantcredit.InstantCreditRequest
import it.hype.core.repository.creditboost.CreditBoostRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the confirmed credit boost request: liveSuccess when the bank takes it, liveError when it
 * refuses it, genericError when it could not be sent.
 */
class SimulationViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily, on first access, which is the first postInstantCreditRequest
     * call.
     */
    private val repository: CreditBoostRepository by inject()

    val liveSuccess = SingleLiveEvent<Unit>()
    /**
     * Typed String?, so an ApiError posts whatever message it carries, null included.
     */
    val liveError = SingleLiveEvent<String?>()
    val genericError = SingleLiveEvent<Throwable>()
    /**
     * Unlike the three events, a MutableLiveData keeps its last value, so an observer attached
     * later still receives the current loading state.
     */
    val liveLoading = MutableLiveData<Boolean>()

    fun postInstantCreditRequest(amount: String, months: Long, movementId: Long?) {
        liveLoading.postValue(true)
        viewModelScope.launch {
            // months is narrowed with toInt to build InstantCreditRequest (12L becomes 12). The
            // when covers the four NetworkResult cases, and each one posts to a single observable.
            when (val result = repository.postInstantCreditRequest(InstantCreditRequest(amount, months.toInt(), movementId))) {
                is NetworkResult.ApiSuccess -> liveSuccess.postValue(Unit)
                is NetworkResult.ApiError -> liveError.postValue(result.message)
                is NetworkResult.ApiAppException -> genericError.postValue(result.e)
                is NetworkResult.ApiException -> genericError.postValue(result.e)
            }
            // Runs after whichever branch posted, so the loader is cleared on success and on each
            // failure case. postValue delivers both updates on the main thread.
            liveLoading.postValue(false)
        }
    }
}
