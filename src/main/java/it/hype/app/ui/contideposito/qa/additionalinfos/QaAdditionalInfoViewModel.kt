/*
 * Runs one page of a question-and-answer flow, keeping the page's state in QarSession under
 * callerId. getQar copies question groups and path rules from QarSession.kyc.
 * checkPageDisplayedQuestions then builds the page's questions and either publishes them through
 * questions or moves on with nextQuestion when all of them already have answers. Clearing answers
 * and moving between questions are handed to shared helpers, which receive this view model's
 * LiveData and callerId. buttonAction sends the collected answers and publishes either the
 * returned Contract or an error message.
 */
package it.hype.app.ui.contideposito.qa.additionalinfos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.contideposito.qa.clearAnswersGeneral
import it.hype.app.ui.contideposito.qa.clearPageQuestionsGeneral
import it.hype.app.ui.contideposito.qa.isButtonEnabled
import it.hype.app.ui.contideposito.qa.listOfAnswers
import it.hype.app.ui.contideposito.qa.nextQuestionGeneral
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.contideposito.Contract
import it.hype.core.model.vo.contideposito.Path
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.QuestionGroup
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.ContiDepositoSession
import it.hype.core.repository.contideposito.QarSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QaAdditionalInfoViewModel : ViewModel(), KoinComponent {

    private val repo: ContiDepositoRepository by inject()

    /**
     * Both stay null until getQar's coroutine runs, and nextQuestion passes them on exactly as
     * they are.
     */
    private var listRules: List<Path>? = null
    private var listQuestion: List<QuestionGroup>? = null

    val callerId = QarSession.QuestionsPage.ADDITIONALINFO

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()
    val questions = SingleLiveEvent<List<Question>>()
    val enableButton = SingleLiveEvent<Boolean>()
    val successfullUpdate = SingleLiveEvent<Contract?>()

    /**
     * The !! throws if mapQuestionsPageGroups has no entry for callerId. The pair's second value
     * goes to the helper, and its first value picks the question group in
     * checkPageDisplayedQuestions.
     */
    fun nextQuestion(groupId: String) = nextQuestionGeneral(
        groupId,
        listRules,
        listQuestion,
        questions,
        QarSession.mapQuestionsPageGroups[callerId]!!.second,
        enableButton,
        callerId,
        repo,
        viewModelScope,
        loading,
    )

    fun getQar(processId: String) {
        viewModelScope.launch {
            loading.value = true

            QarSession.kyc?.let {
                listQuestion = it.questionGroups
                listRules = it.pathList
            }

            // This runs before checkEnableButton, so the button state already counts the default
            // answers written into QarSession.answers.
            checkPageDisplayedQuestions()
            checkEnableButton()

            loading.value = false
        }
    }

    fun checkEnableButton() {
        enableButton.value = isButtonEnabled(caller = callerId)
    }

    fun clearAnswers(
        groupId: String,
        question: Question,
    ) = clearAnswersGeneral(
        groupId,
        questions,
        callerId,
        question,
    )

    fun clearPageQuestions() = clearPageQuestionsGeneral(questions, callerId)

    suspend fun checkPageDisplayedQuestions() {
        // The list is built only once per page. After listQuestionsDisplayedMap holds a non-empty
        // list, questionsToDisplay is null and nothing is published.
        val questionsToDisplay = if (QarSession.listQuestionsDisplayedMap[callerId].isNullOrEmpty()) {
            val groupQuestions = listQuestion?.get(QarSession.mapQuestionsPageGroups[callerId]!!.first)?.questions
            groupQuestions?.forEach {
                it.answers = listOfAnswers(it, repo)
                // Blank default values are not stored, so those questions still count as
                // unanswered.
                if (it.name != null && it.domainDefaultValue?.isNotBlank() == true) QarSession.answers[it.name!!] =
                    it.domainDefaultValue!!
            }
            listQuestion?.get(QarSession.mapQuestionsPageGroups[callerId]!!.first)?.questions = groupQuestions
            groupQuestions?.also {
                QarSession.listQuestionsDisplayedMap[callerId] = it.toMutableList()
            }
        } else {
            null
        }
        questionsToDisplay?.let { list ->
            if (list.count { QarSession.answers[it.name] != null } == list.size) {
                nextQuestion(list[0].groupId ?: "")
            } else {
                questions.value = list
            }
        }
    }

    fun buttonAction() {
        viewModelScope.launch {
            loading.value = true
            // processId falls back to ""; the processId argument of getQar is not used here.
            val sendKycResponse = repo.sendKyc(
                ContiDepositoSession.processId ?: "",
                QarSession.answers,
            )
            if (sendKycResponse.isSuccessful) {
                successfullUpdate.value = sendKycResponse.body()
            } else {
                error.value = sendKycResponse.toNewErrorWrapper?.errorMessage ?: ""
            }
            loading.value = false
        }
    }
}
