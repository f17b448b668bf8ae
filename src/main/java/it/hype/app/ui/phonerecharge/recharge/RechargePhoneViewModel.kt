/*
 * Backs the phone recharge screen. On creation it fetches the account balance into the shared
 * SessionPhoneRecharge object. It also exposes calls that load the assistance URL and the recharge
 * cuts offered per operator. Each call returns a fresh LiveData filled from a viewModelScope
 * coroutine, while loading state and errors go to the shared fields the screen observes.
 */
package it.hype.app.ui.phonerecharge.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.rechargephone.CutsOperator
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.phonerecharge.PhoneRechargeRepository
import it.hype.core.repository.phonerecharge.SessionPhoneRecharge
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
class RechargePhoneViewModel : ViewModel(), KoinComponent {

    private val repository by inject<PhoneRechargeRepository>()
    private val errorRepository by inject<ErrorManagementRepository>()

    /**
     * Errors arrive either as ready text here or as a string resource id in liveErrorResId,
     * depending on the failure kind.
     */
    val liveError = MutableLiveData<String?>()
    val liveErrorResId = MutableLiveData<Int?>()
    val liveLoading = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            val data = FinancialSituationServices.getBalance() as HypeResponse<Balance>
            // The session object outlives this ViewModel, and the balance lands there only after
            // the request returns.
            SessionPhoneRecharge.balance = data.data
        }
    }

    fun getAssistanceUrl(): LiveData<String> {
        // Each call gets its own LiveData; a missing key posts null.
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            val assistance = repository.getAssistanceUrl() as Map<String, String?>
            data.postValue(assistance.getOrDefault("PHONE_RECHARGE_ASSISTANCE", null))
        }
        return data
    }

    fun getRechargeBean(): LiveData<ArrayList<CutsOperator>> {
        val event = SingleLiveEvent<ArrayList<CutsOperator>>()
        viewModelScope.launch {
            liveLoading.postValue(true)

            repository.getRechargeBean()
                .onSuccess { data ->
                    data?.let {
                        // A null success payload posts nothing, but loading is still cleared
                        // below.
                        event.postValue(ArrayList(it))
                    }
                }
                .onError { code, message, errorResponse ->
                    if (errorResponse != null && errorResponse.errorCode != null) {
                        // collect suspends this coroutine until the flow finishes, so loading is
                        // cleared only afterwards; a null lookup falls back to the server message.
                        errorRepository
                            .getSingleError(errorResponse.errorCode!!).collect {
                                liveError.postValue(it ?: message)
                            }
                    } else {
                        liveError.postValue(message)
                    }
                }
                .onAppException {
                    // Both exception kinds map to the same network error string.
                    liveErrorResId.postValue(R.string.errore_rete)
                }
                .onException {
                    liveErrorResId.postValue(R.string.errore_rete)
                }

            // Runs after whichever branch handled the result.
            liveLoading.postValue(false)
        }
        return event
    }
}
