package it.hype.app.ui.contideposito.qa.multiselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.repository.contideposito.QarSession

class MultiSelectionViewModel(private val state: SavedStateHandle) :
    ViewModel() {

    companion object {
        private const val SELECTED_ANSWER = "SELECTED_ANSWER"
    }

    val enableButton = MutableLiveData<Boolean>()
    val liveCommit = SingleLiveEvent<Boolean>()

    private val selectedAnswer = mutableListOf<Answer>()

    init {
        // A missing key yields an empty list, so the button starts disabled.
        // The selection saved by pushOrPopAnswer comes back after a process kill.
        selectedAnswer.addAll(state.get<List<Answer>>(SELECTED_ANSWER).orEmpty())
        checkEnableButton()
    }

    fun checkEnableButton() {
        enableButton.value = !selectedAnswer.isEmpty()
    }

    fun commitSelection(key: String?) {
        // A null key is stored under the empty-string key. Only each answer's value is kept, in
        // selection order.
        QarSession.answers[key ?: ""] = selectedAnswer.map { it.value }
        liveCommit.value = true
    }

    //true for push, false for pop
    fun pushOrPopAnswer(action: Boolean, answer: Answer) {
        //push o pop
        if (action) {
            // Pushing the same answer again adds a second entry.
            selectedAnswer.add(answer)
        } else {
            // Removes only the first equal entry; an answer not in the list leaves it unchanged.
            selectedAnswer.remove(answer)
        }
        checkEnableButton()
        //save in processState
        state.set(SELECTED_ANSWER, ArrayList(selectedAnswer))
    }
}
