/*
 * Backs the third-party bank screen. revoca deletes a linked bank through MmhRepository and, on
 * success, reloads the linked banks. The reload keeps only CARD and EMPTY_STATE elements and sends
 * them as a single event on otherBanksDeleted. loader marks the delete-and-reload as running.
 * error is set when the id is null, the delete fails or the reload fails.
 */
package it.hype.app.ui.mmh.management.thirdpart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ThirdPartViewModel : ViewModel(), KoinComponent {
    private val repo: MmhRepository by inject()
    val loader = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val otherBanksDeleted = SingleLiveEvent<List<BEDModel>>()

    /**
     * It is called from revoca's coroutine in viewModelScope, which runs on the main thread, so
     * LiveData values are set directly instead of posted.
     */
    private suspend fun getOnlyLinkedBank() {

        val responseBank = repo.otherLinkedBank()
        if (responseBank.isSuccess()) {

            val totalList = (responseBank.data as Body).elements
            val list: MutableList<BEDModel> = mutableListOf()

            totalList.forEach {
                val model = it as BEDModel

                if (model.identifier == BEDIdentifierType.CARD)
                {
                    list.add(model)
                }

                if (model.identifier == BEDIdentifierType.EMPTY_STATE)
                {
                    list.add(model)
                }
            }

            otherBanksDeleted.value = list

        } else {
            error.value = true
        }

    }

    fun revoca(c: String?) {

        c?.let {

            loader.value = true
            viewModelScope.launch {
                if (repo.deleteBank(it))
                {
                    getOnlyLinkedBank()
                }
                else
                {
                    error.value = true
                }
                // This line runs only after the reload finishes, because getOnlyLinkedBank
                // suspends, so the loader covers both the delete and the reload.
                loader.value = false
            }
        } ?: run {
            error.value = true
        }
    }
}
