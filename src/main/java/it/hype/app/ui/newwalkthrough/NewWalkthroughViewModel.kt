/*
 * Holds the walkthrough screen's state as LiveData: it starts in Loading and switches to Content
 * once loadWalkthrough supplies a walkthrough and its key. Step navigation is sent as one-shot
 * events, not state changes, and only while content is shown. Completion takes the key from the
 * current content and saves it through the injected repository, in a coroutine tied to the
 * ViewModel's lifetime.
 */
package it.hype.app.ui.newwalkthrough

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewWalkthroughViewModel : ViewModel(), KoinComponent {

    sealed class State {
        object Loading : State()
        data class Content(
            val walkthrough: NewWalkthrough,
            val walkthroughKey: NewWalkthroughKey,
            val initialStep: Int
        ) : State()
        data class Error(val exception: Exception? = null) : State()
    }

    sealed class Event {
        object NextStep : Event()
        object PreviousStep : Event()
    }

    private val newWalkthroughRepository: NewWalkthroughRepository by inject()

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State>
        get() = _state

    val event = SingleLiveEvent<Event>()

    fun loadWalkthrough(newWalkthrough: NewWalkthrough, newWalkthroughCmsKey: NewWalkthroughKey) {
        // Always restarts at step 0 and replaces any content already shown.
        _state.value = State.Content(newWalkthrough, newWalkthroughCmsKey, 0)
    }

    fun completeWalkthrough() {
        // Does nothing unless content is loaded, because the key to save comes from that state.
        val currentState = _state.value as? State.Content ?: return
        viewModelScope.launch {
            newWalkthroughRepository.setWalkthroughCompleted(currentState.walkthroughKey)
            // Only app-access keys are also saved as the last seen first-access walkthrough; other
            // keys are only marked completed.
            if (currentState.walkthroughKey is NewWalkthroughKey.AppAccessKey) {
                newWalkthroughRepository.setLastSeenFirstAccessWalkthrough(currentState.walkthroughKey)
            }
        }
    }

    fun moveToNextStep() {
        // Ignored while loading or on error; the current step index is not kept in the state.
        if (_state.value !is State.Content) return
        event.value = Event.NextStep
    }

    fun moveToPreviousStep() {
        if (_state.value !is State.Content) return
        event.value = Event.PreviousStep
    }

}
