/*
 * Loads a disclaimer page by id from the injected DisclaimerRepository and publishes the request
 * state to the screen through three LiveData fields: loading, error and the loaded page.
 */
package it.hype.app.ui.mmh.disclaimer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class MmhDisclaimerViewModel() : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val disclaimer = MutableLiveData<DisclaimerPage>()
    /**
     * Resolved lazily from Koin, so the lookup happens at the first getMmhDisclaimer call.
     */
    private val repo: DisclaimerRepository by inject()

    /**
     * Runs in viewModelScope, so the request is cancelled with the ViewModel. On failure
     * disclaimer keeps its previous value and error is set true; this method never resets error.
     */
    fun getMmhDisclaimer(disclaimerId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getDisclaimer(disclaimerId)
            if (response.isSuccess()) {
                disclaimer.value = response.data!!
            } else {
                error.value = true
            }
            loading.value = false
        }
    }
}
