/*
 * Sends the terms-and-conditions signature through CashBackRepository and exposes progress and
 * outcome as LiveData for the screen to observe.
 */
package it.hype.app.ui.cashback.termsconditions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.repository.cashback.CashBackRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class TermsAndConditionsViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves the repository lazily on first use.
     */
    private val repo: CashBackRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val accepted = MutableLiveData<Boolean>()

    fun sign(url: String) {
        viewModelScope.launch {
            loading.value = true

            val pathURL = url.substringAfter("/rest/")
            // Loading returns to false only after sign completes.
            accepted.value = repo.sign(pathURL).isSuccess()

            loading.value = false
        }
    }

}
