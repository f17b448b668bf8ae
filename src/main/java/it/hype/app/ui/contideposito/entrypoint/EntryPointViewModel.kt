/*
 * Loads the entry content for the deposit accounts flow, which is either walkthrough slides or a
 * presentation, depending on the repository. getContiWtOrPresentation raises loading and checks
 * isWtShowable. It then fetches one of the two and publishes it to the matching observable. It
 * also publishes a string on presentation failure and always clears loading.
 */
package it.hype.app.ui.contideposito.entrypoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.contideposito.Presentation
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EntryPointViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<String>()

    /**
     * Slides and presentation use SingleLiveEvent, while loading and liveError are plain
     * MutableLiveData that hand their last value to new observers.
     */
    val walkThrough = SingleLiveEvent<List<WalkThroughSlide>>()
    val livePresentation = SingleLiveEvent<Presentation>()

    private val repo: ContiDepositoRepository by inject()
    private val wtRepo: WalkThroughRepository by inject()

    fun getContiWtOrPresentation() {
        // viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch {

            loading.value = true

            if (!repo.isWtShowable()) {
                val response = repo.getPresentation()
                if (response.isSuccessful) {
                    livePresentation.value = response.body()!!
                } else {
                    // A missing error wrapper or message becomes an empty string, so observers
                    // still receive a value on every failure.
                    liveError.value = when (val er = response.toNewErrorWrapper) {
                        null -> ""
                        else -> er.errorMessage ?: ""
                    }
                }
                loading.value = false
            } else {
                val walkThroughResponse =
                    wtRepo.getWT("DEPOSITI_ILLIMITY")
                // A failed or empty walkthrough response posts nothing apart from clearing
                // loading.
                if (walkThroughResponse.isSuccess()) {
                    walkThroughResponse.data?.let {
                        if (it.isNotEmpty()) walkThrough.value = walkThroughResponse.data!!
                    }
                }
                loading.value = false
            }
        }
    }

}
