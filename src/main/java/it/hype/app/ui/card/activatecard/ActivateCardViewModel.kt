/*
 * Runs card activation for the screen. activeCard launches a coroutine that sets loading to true,
 * stores the repository's Boolean result in activationSuccessful, and then clears loading. The
 * screen observes both LiveData fields.
 */
package it.hype.app.ui.card.activatecard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.repository.card.CardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivateCardViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val repo: CardRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val activationSuccessful = MutableLiveData<Boolean>()

    fun activeCard(url: String, cvv: String) {
        viewModelScope.launch {
            // Assigning value directly works here because viewModelScope dispatches on the main
            // thread.
            loading.value = true
            activationSuccessful.value = repo.activeCard(url, cvv)
            loading.value = false
        }
    }
}
