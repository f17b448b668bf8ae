/*
 * Drives the second page of an account-closure survey by reading and changing the answers kept in
 * the shared SessionSurvey object and reporting state to the UI through single-shot live events.
 * getSecondPage unchecks the answers of the question at index 1, refreshes the button state and
 * publishes the last question. updateAnswer toggles answers on that same index and re-evaluates
 * the button. closeAccount sends the survey to the closure repository, and confermaDisclaimer
 * loads the confirmation text.
 */
package it.hype.app.ui.chiusuraconto.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import it.hype.core.model.vo.chiusuraconto.Question
import it.hype.core.model.vo.chiusuraconto.SessionSurvey
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveySecondPageViewModel : ViewModel(), KoinComponent {

    val liveQuestionsSecondPage = SingleLiveEvent<Question>()
    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveDisclaimer = SingleLiveEvent<DisclaimerPage>()

    val liveButtonSecondPage = SingleLiveEvent<Boolean>()

    /**
     * First value tells success; the second is NONE on success, otherwise the kind of failure
     * message to show.
     */
    val liveResultCloseAccount = SingleLiveEvent<Pair<Boolean, ResutKOType>>()

    private val repo: ChiusuraContoRepository by inject()
    private val disclaimerRepo: DisclaimerCmsRepository by inject()

    fun clearAnswers() {
        // With no session questions nothing happens; index 1 is the second question.
        SessionSurvey.questions?.questions?.get(1)?.answers?.forEach {
            it.checked = false
        }
    }

    fun closeAccount() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            // Without session questions the spinner is turned off and no request or result is
            // posted.
            val questions =
                SessionSurvey.questions ?: return@launch liveLoading.postValue(false)

            val questionList = questions.questions
            // Starts true, so a missing question list is treated like no
            // checked answer and the repository receives null.
            var isNoQuestionChecked = true
            if (questionList != null) {
                for (question in questionList) {
                    // checked is nullable, so comparing with true counts null as unchecked.
                    val isQuestionChecked = question.answers?.any { it.checked == true } == true
                    if (isQuestionChecked) {
                        isNoQuestionChecked = false
                        break
                    }
                }
            }
            // le domande vengono inviate solo se almeno una risposta è selezionata, altrimenti null

            val response = repo.closeAccount(if (isNoQuestionChecked) null else questions)

            if (response.isSuccessful) {
                liveResultCloseAccount.postValue(Pair(true, ResutKOType.NONE))
            } else {
                // Only error code INE003 leads to CONTACT_SUPPORT; every other failure, including
                // one with no readable error body, leads to CHECK_REQUIREMENTS.
                val typeToShow = if (response.toNewErrorWrapper?.errorCode == "INE003") {
                    ResutKOType.CONTACT_SUPPORT
                } else {
                    ResutKOType.CHECK_REQUIREMENTS
                }
                liveResultCloseAccount.postValue(Pair(false, typeToShow))
            }

            liveLoading.postValue(false)
        }
    }

    fun confermaDisclaimer() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            val response = disclaimerRepo.getDisclaimerCms("CHIUDI-CONTO-CONFERMA")
            if (response.isSuccessful) {
                // A successful response with an empty body posts null.
                liveDisclaimer.postValue(response.body()?.toDisclaimerPage())
            } else {
                liveError.postValue(true)
            }
            liveLoading.postValue(false)
        }
    }

    fun enableButton() {
        val secondQuestion = SessionSurvey.questions?.questions?.get(1)
        val isAnyAnswerChecked = secondQuestion?.answers?.any { it.checked == true }
        // A missing question or answer list yields false, so the button stays disabled.
        liveButtonSecondPage.postValue(isAnyAnswerChecked ?: false)
    }

    fun getSecondPage() {
        viewModelScope.launch {
            // value is set directly because viewModelScope runs on the main thread; loading stays
            // visible for at least the 500 ms delay.
            liveLoading.value = true
            delay(500L)
            clearAnswers()
            enableButton()
            val questionSecondPage =
                SessionSurvey.questions?.questions?.last()
            liveQuestionsSecondPage.postValue(questionSecondPage)
            liveLoading.value = false
        }
    }

    fun updateAnswer(answerId: Int?, checked: Boolean) {
        SessionSurvey.questions?.questions?.get(1)?.answers?.forEach {
            // A null answerId matches only answers whose id is also null.
            if (it.id == answerId) {
                it.checked = checked
            }
        }
        // Re-evaluated after every change so the button follows the current selection.
        enableButton()
    }

}
