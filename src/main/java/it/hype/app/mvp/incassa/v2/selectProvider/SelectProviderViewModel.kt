/*
 * Loads the cash-recharge providers for the selection screen and reports the outcome through three
 * observable events: loading, error and provider list. getProviders first checks service
 * availability through the injected repository. It then fetches the provider list from the backend
 * on the IO dispatcher and posts either an error or the list. The work runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.incassa.IncassaProviderBean
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.AvailableServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectProviderViewModel : ViewModel(), KoinComponent {

    /**
     * This is posted only with a non-empty list.
     */
    val liveProviderList: SingleLiveEvent<List<IncassaProviderBean>> = SingleLiveEvent()
    /**
     * This is posted true on a request exception or an empty result, and never posted false here.
     */
    val liveError: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val liveLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Koin resolves the repository lazily on first access.
     */
    private val avaRespo: AvailableServiceRepository by inject()

    fun getProviders() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            // Stop quietly when neither cash deposit service is available
            if (!avaRespo.checkServices(arrayOf(EnumAvailableServices.INCASSA_DEPOSIT, EnumAvailableServices.SISAL_DEPOSIT))) {
                liveLoading.postValue(false)
                return@launch
            }

            // withContext moves the blocking call off the main thread and returns its response
            // object.
            val getGetAvailableBeanList = withContext(Dispatchers.IO) {
                HypeDataManager.get("/system/available/cashrecharge", IncassaProviderBean::class.java)
            }

            if (getGetAvailableBeanList.exception != null) {
                liveError.postValue(true)
            } else {
                // An empty or null list is reported the same way as a failed request.
                if (getGetAvailableBeanList.resultList.isNullOrEmpty()) {
                    liveError.postValue(true)
                } else {
                    // The !! cannot fail after the check above, but requireNoNulls throws if any
                    // element is null.
                    liveProviderList.postValue(getGetAvailableBeanList.resultList!!.requireNoNulls())
                }
            }
            // This runs after both the error and the success branches, but it is skipped if
            // requireNoNulls throws.
            liveLoading.postValue(false)
        }
    }

}
