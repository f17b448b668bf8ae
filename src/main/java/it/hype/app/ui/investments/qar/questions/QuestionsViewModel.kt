/*
 * Loads and submits an investment questionnaire for its screen, picking its path from the shared
 * QarSession.qarStatus.isUpdateQar flag. Loading fetches a disclaimer only in update mode, then
 * the questions, which also seed QarSession. The button then either just navigates or sends the
 * update. Results reach the view through LiveData and one-shot SingleLiveEvent values.
 */
package it.hype.app.ui.investments.qar.questions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.investments.InvestmentQarBean
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.investments.InvestmentsRepository
import it.hype.core.repository.investments.QarSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuestionsViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    val questions = SingleLiveEvent<InvestmentQarBean>()
    val disclaimerPage = SingleLiveEvent<DisclaimerPage>()
    val navigate = SingleLiveEvent<Boolean>()
    val successfulUpdate = SingleLiveEvent<Boolean>()

    private val repo: InvestmentsRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()

    fun buttonAction() {
        // Outside update mode no request is made; the view only receives a navigate signal.
        if (!QarSession.qarStatus.isUpdateQar) navigate.value = true
        else viewModelScope.launch {
            loading.value = true
            // The view receives only the response's success flag, not its body.
            successfulUpdate.value = repo.updateQar().isSuccessful
            loading.value = false
        }
    }

    fun showUpdateDisclaimerOrQar() {
        viewModelScope.launch {
            loading.value = true

            // Get disclaimer
            if (QarSession.qarStatus.isUpdateQar) {
                val response = disclaimerRepo.getDisclaimer("INVESTMENT_EXPDOC_QAR")
                // A failed disclaimer fetch sets neither value nor error, so the questionnaire
                // still loads.
                if (response.isSuccess()) disclaimerPage.value = response.data!!
            }

            // Get questionnaire
            val response = repo.arQuestions()
            if (response.isSuccess()) {
                questions.value = response.data!!
                // QarSession is reinitialised only when questions arrive; on failure it keeps its
                // previous state.
                QarSession.init(questions.value?.questions)
            } else error.value = true

            // Cleared on both branches, so the spinner stops even when error is set.
            loading.value = false
        }
    }
}
