/*
 * Requests a new card from the injected repository and publishes progress and outcome through two
 * LiveData fields that the screen observes. On success, the returned card is merged into the
 * shared PersonalCardStorage list, so other code reading that list sees the card without another
 * fetch.
 */
package it.hype.app.ui.card.requestcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.mvp.card.PersonalCardStorage
import it.hype.core.repository.card.CardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequestCardViewModel : ViewModel(), KoinComponent {
    val requestSuccessful = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Resolved lazily from Koin on first use, which happens inside requestCard.
     */
    private val repo: CardRepository by inject()


    fun requestCard() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            loading.value = true

            with(repo.requestCard()) {
                if (exception != null) {
                    requestSuccessful.value = false
                } else {
                    with(PersonalCardStorage) {
                        cardList?.let { currentList ->
                            // Replace the stored card that has the same id as the returned one
                            val position = cardList?.indexOf(currentList.firstOrNull {
                                result?.let { card -> it.id == card.id } ?: false
                            }) ?: 0

                            // A match is replaced in place, keeping the list order; otherwise the
                            // card is appended at the end.
                            if (position >= 0) {
                                currentList.removeAt(position)
                                currentList.add(position, result!!)
                            } else {
                                currentList.add(result!!)
                            }
                        }
                    }

                    requestSuccessful.value = true
                }

                // Cleared on both the failure and the success path, once the outcome has been
                // published.
                loading.value = false
            }
        }
    }
}
