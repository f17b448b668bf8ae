/*
 * Prepares the profile page of a question-and-answer flow and exposes it through one-shot LiveData
 * events. getQar must run first, because it fills listQuestion and listRules from QarSession.kyc,
 * and the later calls read those fields. The state shared between pages lives in QarSession: the
 * answers, the displayed questions and the page-to-group map, all keyed by callerId. Moving on,
 * clearing and button state are delegated to the general helpers of the qa package.
 */
package it.hype.app.ui.contideposito.qa.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.contideposito.qa.clearAnswersGeneral
import it.hype.app.ui.contideposito.qa.clearPageQuestionsGeneral
import it.hype.app.ui.contideposito.qa.isButtonEnabled
import it.hype.app.ui.contideposito.qa.listOfAnswers
import it.hype.app.ui.contideposito.qa.nextQuestionGeneral
import it.hype.core.model.vo.contideposito.Path
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.QuestionGroup
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.QarSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QaProfileViewModel : ViewModel(), KoinComponent {
  val callerId = QarSession.QuestionsPage.PROFILE

  val loading = SingleLiveEvent<Boolean>()
  val error = SingleLiveEvent<String>()
  val questions = SingleLiveEvent<List<Question>>()
  val enableButton = SingleLiveEvent<Boolean>()

  private val repo by inject<ContiDepositoRepository>()

  private var listQuestion = null as List<QuestionGroup>?
  private var listRules = null as List<Path>?

  fun getQar() {
    viewModelScope.launch {
      loading.value = true
      QarSession.kyc?.let {
        listQuestion = it.questionGroups
        listRules = it.pathList

      }

      // Each question is stamped with its group's code, which is later passed to nextQuestion as
      // groupId.
      listQuestion?.forEach { it_group ->
        it_group.questions?.forEach {
          it.groupId = it_group.code
        }
      }

      checkPageDisplayedQuestions()
      checkEnableButton()

      loading.value = false
    }
  }

  suspend fun checkPageDisplayedQuestions() {
    val questions_displayed = QarSession.listQuestionsDisplayedMap[callerId]

    // A missing or empty entry means the page has not been built in this session yet. Otherwise
    // the saved list is shown unchanged.
    if (questions_displayed.isNullOrEmpty()) {
      var questions_current_page: List<Question>? = null

      listQuestion?.let {
        // The pair's first value is the index of this page's group in listQuestion. The !! throws
        // if PROFILE has no mapping.
        val pair = QarSession.mapQuestionsPageGroups[callerId]!!
        val qgroup = listQuestion?.get(pair.first)
        // Questi passaggi servono per prendere il gruppo corrispondente al callerid di questa schermata

        questions_current_page = qgroup?.questions?.let {
          it.forEach {
            it.answers = listOfAnswers(it, repo)

            // A non-blank default is stored as an answer, so it counts toward the fully-answered
            // check below.
            if (it.domainDefaultValue != null && it.name != null && !it.domainDefaultValue.isNullOrBlank()) {
              QarSession.answers[it.name!!] = it.domainDefaultValue!!
            }
          }

          it

        } // carica le risposte di ogni domanda e salva i valori di default


        qgroup?.let {
          qgroup.questions = questions_current_page
        }

      }


      questions_current_page?.let { page ->
        QarSession.listQuestionsDisplayedMap[callerId] = page.toMutableList()

        val answered = page.count {
          QarSession.answers[it.name] != null
        }

        // If every question already has an answer, say 3 of 3, the page is skipped and the flow
        // moves on from this group; otherwise the page is shown.
        if (answered == page.size) {
          nextQuestion(page[0].groupId ?: "")
        } else {
          questions.value = page

        }
      }


    } else {
      questions.value = QarSession.listQuestionsDisplayedMap[callerId]

    }
  }

  fun checkEnableButton() {
    enableButton.value = isButtonEnabled(caller = callerId)

  }

  fun nextQuestion(groupId: String) {
    // The pair's second value from the page-group map is passed along, and the !! throws if
    // PROFILE has no entry.
    nextQuestionGeneral(
      groupId,
      listRules,
      listQuestion,
      questions,
      QarSession.mapQuestionsPageGroups[callerId]!!.second,
      enableButton,
      callerId,
      repo,
      viewModelScope,
      loading
    )
  }

  fun clearPageQuestions() {
    clearPageQuestionsGeneral(questions, callerId)

  }

  fun clearAnswers(groupId: String, question: Question) {
    clearAnswersGeneral(groupId, questions, callerId, question)

  }

}
