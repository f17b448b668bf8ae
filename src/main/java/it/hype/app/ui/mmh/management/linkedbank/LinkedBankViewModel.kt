/*
 * ViewModel that removes a linked bank and then reloads what is left. deleteBank is the only
 * public entry point: it turns the loading flag on, calls the repository delete inside
 * viewModelScope and, on success, calls getOnlyLinkedBank to fetch the linked-bank list again.
 * Every failure path reports the generic error string resource through eventLinkedBankError, and
 * the loading flag is turned off once the delete and any reload finish.
 */
package it.hype.app.ui.mmh.management.linkedbank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.statistiche.cachedDashBean
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LinkedBankViewModel : ViewModel(), KoinComponent {

    private val mmhRepository by inject<MmhRepository>()

    /**
     * True while a delete and its follow-up reload are running.
     */
    val liveLinkedBankLoading = MutableLiveData<Boolean>()
    /**
     * Carries a string resource id, not a message text.
     */
    val eventLinkedBankError = SingleLiveEvent<Int>()
    /**
     * Emits the filtered element list once a delete and its reload both succeed.
     */
    val eventBankDeleted = SingleLiveEvent<List<BEDModel>>()

    /**
     * Suspends on the repository call, so it runs only inside deleteBank's coroutine, before
     * loading is reset.
     */
    private suspend fun getOnlyLinkedBank() {
        with(mmhRepository.linkedBank()) {
            if (isSuccess()) {
                // Clears the shared cachedDashBean from the statistiche package once a fresh list
                // has arrived.
                cachedDashBean = null
                val body = data as Body
                // Only card and empty-state entries remain after a bank is removed
                eventBankDeleted.value = body.elements.filter {it.identifier == BEDIdentifierType.CARD || it.identifier == BEDIdentifierType.EMPTY_STATE}
            } else {
                eventLinkedBankError.postValue(R.string.errore_generico)
            }
        }
    }

    fun deleteBank(c: String?) {
        // A null id fails at once: no loading state is posted and no coroutine is started.
        c ?: run {
            eventLinkedBankError.postValue(R.string.errore_generico)
            return
        }
        liveLinkedBankLoading.postValue(true)
        viewModelScope.launch {
            val result = mmhRepository.deleteBank(c)
            if (result) {
                getOnlyLinkedBank()
            } else {
                eventLinkedBankError.postValue(R.string.errore_generico)
            }
            // Runs after either branch, so the flag resets on success and on a reported failure.
            liveLinkedBankLoading.postValue(false)
        }
    }
}
