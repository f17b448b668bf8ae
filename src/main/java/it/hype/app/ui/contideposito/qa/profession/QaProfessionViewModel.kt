/*
 * Runs the profession page of a question flow. getQar loads KYC data through the repository into
 * the shared QarSession. checkPageDisplayedQuestions then takes this page's question group, fills
 * in answers and default values, and either shows the questions or moves on through nextQuestion
 * when all of them are already answered. Page state lives in QarSession maps keyed by callerId,
 * and results reach the UI through SingleLiveEvent fields. Construction clears the cached kyc and
 * the page questions, so getQar must run before anything can be shown.
 */
package it.hype.app.ui.contideposito.qa.profession

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.contideposito.qa.clearAnswersGeneral
import it.hype.app.ui.contideposito.qa.clearPageQuestionsGeneral
import it.hype.app.ui.contideposito.qa.isButtonEnabled
import it.hype.app.ui.contideposito.qa.listOfAnswers
import it.hype.app.ui.contideposito.qa.nextQuestionGeneral
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.QuestionGroup
import it.hype.core.model.vo.contideposito.Path
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.QarSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QaProfessionViewModel : ViewModel(), KoinComponent {
    private val repo by inject<ContiDepositoRepository>()
    /**
     * Key for every QarSession map lookup on this page.
     */
    val callerId = QarSession.QuestionsPage.PROFESSIONS

    /**
     * Set only by getQar from QarSession.kyc. It stays null until then, and the later steps then
     * do nothing.
     */
    private var listQuestion: List<QuestionGroup>? = null
    private var listRules: List<Path>? = null

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()
    val questions = SingleLiveEvent<List<Question>>()
    val enableButton = SingleLiveEvent<Boolean>()

    init {
        clearPageQuestions()
    }

    fun checkEnableButton() {
        // first argument left to its default value
        enableButton.value = isButtonEnabled(caller = callerId)
    }

    /**
     * Acts only when no displayed questions are recorded for this page, so repeat calls leave the
     * current list alone.
     */
    suspend fun checkPageDisplayedQuestions() {
        if (QarSession.listQuestionsDisplayedMap[callerId].isNullOrEmpty()) {
            val questions: List<Question>? = listQuestion?.let { listQuestion ->
                listQuestion.get(QarSession.mapQuestionsPageGroups[callerId]!!.first)?.questions?.onEach { question ->
                    question?.answers = listOfAnswers(question, repo)
                    // Writes a non-blank default into the shared answers, so a question with a
                    // default counts as answered in the check below.
                    if (!question?.domainDefaultValue.isNullOrBlank() && question?.name != null) {
                        QarSession.answers[question!!.name!!] = question.domainDefaultValue!!
                    }
                }
            }
            // Stores the question list with its filled-in answers back into the group, so later
            // steps read the enriched questions.
            listQuestion?.get(QarSession.mapQuestionsPageGroups[callerId]!!.first)?.questions =
                questions
            questions?.let { qstlst ->
                QarSession.listQuestionsDisplayedMap[callerId] =
                    qstlst.toMutableList()
                var check = 0
                qstlst.forEach { if (QarSession.answers[it?.name] != null) check++ }
                // For example, with 3 questions all present in QarSession.answers, check reaches 3
                // and the page is skipped; with only 2 answered, the list is published.
                if (check == qstlst.size) {
                    val groupID = qstlst[0]?.groupId
                    nextQuestion(groupID ?: "")
                } else {
                    this@QaProfessionViewModel.questions.value = qstlst
                }
            }
        }
    }

    fun clearAnswers(groupId: String, question: Question) =
        clearAnswersGeneral(
            groupId,
            this.questions,
            callerId,
            question
        )

    fun clearPageQuestions() {
        // Nulling kyc makes the next getQar keep the fresh response body instead of an older one.
        QarSession.kyc = null
        clearPageQuestionsGeneral(questions, callerId)
        // The profile and additional-info pages are cleared too, not only this page.
        clearPageQuestionsGeneral(questions, QarSession.QuestionsPage.PROFILE)
        clearPageQuestionsGeneral(questions, QarSession.QuestionsPage.ADDITIONALINFO)
    }
    fun getQar(processId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getKyc(processId)
            // On failure the error event gets the wrapper's message, or an empty string; loading
            // is still reset below.
            if (!response.isSuccessful) response.toNewErrorWrapper.apply {
                error.value = this?.errorMessage ?: ""
            }
            else {
                // An existing kyc is kept, and the response body is used only when none is set.
                if (QarSession.kyc == null) {
                    QarSession.kyc = response.body()
                }
                QarSession.kyc?.let {
                    listQuestion = it.questionGroups
                    listRules = it.pathList
                }
                // Stamps the group code onto each question, so groupId is available when moving to
                // the next question.
                listQuestion?.forEach { qst_group ->
                    qst_group?.questions?.forEach {
                        it?.groupId = qst_group.code
                    }
                }
                // The button state is computed only after the displayed questions are settled.
                checkPageDisplayedQuestions().also { checkEnableButton() }
            }
            loading.value = false
        }
    }

    fun nextQuestion(groupId: String) {
        viewModelScope.launch {
            loading.value = true
            nextQuestionGeneral(
                groupId,
                this@QaProfessionViewModel.listRules,
                listQuestion,
                questions,
                QarSession.mapQuestionsPageGroups[callerId]!!.second,
                enableButton,
                callerId,
                repo,
                viewModelScope,
                loading
            )
            // Runs only after nextQuestionGeneral returns, even though that call also receives the
            // loading event.
            loading.value = false
        }
    }
}
