/*
 * Loads the loans walkthrough slides through a repository injected lazily by Koin. It exposes the
 * slides and a loading flag as LiveData for the screen to observe.
 */
package it.hype.app.ui.mutui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MutuiViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()

    val walkThrough = MutableLiveData<List<WalkThroughSlide>>()
    val wtShowable = MutableLiveData<Boolean>()
    val bedModel = SingleLiveEvent<BEDModel>()

    /**
     * Resolved from Koin on first access, which happens inside getWT.
     */
    private val wtRepository by inject<WalkThroughRepository>()

    fun getWT() {
        viewModelScope.launch {
            loading.value = true
            // The call suspends within viewModelScope, so it is cancelled if the ViewModel is
            // cleared. A null, non-list or empty response leaves walkThrough at its previous
            // value.
            val response = wtRepository.getWT("LOANS_MUTUI")
            (response.data as? List<WalkThroughSlide>)?.takeIf { it.isNotEmpty() }?.let { lstSlide ->
                walkThrough.value = lstSlide
            }
            // Runs after the slide check, so loading resets whether or not slides were found.
            loading.value = false
        }
    }

}
