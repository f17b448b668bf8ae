/*
 * Holds the first survey page's state. It loads the survey once into the shared SessionSurvey,
 * keeping only answers whose status is true, and exposes the first question, the loading flag, the
 * error flag and the continue-button state as one-shot events. On later visits the cached survey
 * is reused and the first question's checks are reset. Each answer toggle writes back into the
 * cached question and re-evaluates whether the button may be enabled.
 */
package it.hype.app.ui.chiusuraconto.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.chiusuraconto.Question
import it.hype.core.model.vo.chiusuraconto.SessionSurvey
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyFirstPageViewModel : ViewModel(), KoinComponent {

    val liveQuestionsFirstPage = SingleLiveEvent<Question>()
    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveButtonFirstPage = SingleLiveEvent<Boolean>()

    private val repo: ChiusuraContoRepository by inject()

    /**
     * On failure SessionSurvey.questions stays null, so getFirstPage then posts a null question.
     */
    private suspend fun getSurvey() {
        val getSurvey = repo.getSurvey()
        if(getSurvey.isSuccessful){
            SessionSurvey.questions = getSurvey.body()?.data
            // Keep only the answers whose status is true
            SessionSurvey.questions?.questions?.forEach {
                // Answers with status false or null are dropped; for example, statuses [true,
                // false, null] leave one answer.
                it.answers = it.answers?.filter { ans ->
                    ans.status == true
                }
            }
        }else{
            liveError.postValue(true)
        }
    }

    fun clearAnswers(){
        SessionSurvey.questions?.questions?.get(0)?.answers?.forEach {
            it.checked = false
        }
    }

    fun enableButton(){
        // The button is enabled only if at least one answer of the first question is checked; with
        // no cached survey the result is false.
        liveButtonFirstPage.postValue(SessionSurvey.questions?.questions?.get(0)?.answers?.any {
            it.checked == true
        } ?: false)
    }

    fun getFirstPage(){
        viewModelScope.launch {
            liveLoading.value=true
            if(SessionSurvey.questions == null){
                getSurvey()
            }else{
                clearAnswers()
            }
            val question = SessionSurvey.questions?.questions?.first()
            liveQuestionsFirstPage.postValue(question)
            liveLoading.value=false
        }
    }

    fun updateAnswer(answerId: Int?, status: Boolean) {
        SessionSurvey.questions?.questions?.get(0)?.answers?.forEach {
            if(it.id == answerId) {
                it.checked = status
            }
        }
        enableButton()
    }

}
