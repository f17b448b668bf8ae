/*
 * Loads the FAQ entries for the deposit help screen and exposes them, with loading and error
 * flags, as LiveData. getFaqs first serves a list already cached in the SavedStateHandle;
 * otherwise it asks the repository and caches a non-null list in that handle.
 */
package it.hype.app.ui.contideposito.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.contideposito.Faq
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DepositHelpViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {
    private val repo: ContiDepositoRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val liveFaqs = SingleLiveEvent<List<Faq>>()

    fun getFaqs() {
        viewModelScope.launch {
            loading.value = true

            val faqs = state.get<List<Faq>?>(FAQ_KEY)
            // A cached list returns early without calling the repository and without touching
            // error.
            if (faqs != null) {
                liveFaqs.value = faqs
                loading.value = false

                return@launch
            }

            val response = repo.faqs()

            // Only a successful response is stored; a null body stores nothing, so the next call
            // fetches again.
            if (response.isSuccessful) {
                val data = response.body()

                val list = data?.faqs
                if (list != null) {
                    liveFaqs.value = list
                    state.set(FAQ_KEY, list)
                } else {
                    // A successful response whose body or faqs list is null still counts as an
                    // error.
                    error.value = true
                }
            } else {
                error.value = true
            }

            // Runs after either branch above, so loading is cleared on success and on failure
            // alike; error is never set back to false here.
            loading.value = false
        }
    }


    companion object {
        private const val FAQ_KEY = "FAQ_KEY"
    }
}
