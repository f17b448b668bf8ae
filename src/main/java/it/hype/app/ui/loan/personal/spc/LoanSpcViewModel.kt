/*
 * Loads a disclaimer page and loan requirements through repositories injected with Koin, and
 * publishes the outcomes as LiveData for the screen. Both loaders post true to the shared
 * liveLoanSpcLoading before their work and false once it ends. A result counts as success only
 * when its data is non-null, isSuccess() is true and internalErrror equals "000". Every other
 * outcome posts R.string.errore_generico to that loader's error LiveData.
 */
package it.hype.app.ui.loan.personal.spc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.loans.LoanRequirementModel
import it.hype.core.model.vo.loans.LoanSpcArguments
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoanSpcViewModel : ViewModel(), KoinComponent {
    /**
     * by inject resolves each repository lazily, on first use inside a loader.
     */
    private val loanRepository: LoanRepository by inject<LoanRepository>()
    private val disclaimerRepository: DisclaimerRepository by inject<DisclaimerRepository>()

    val liveLoanSpcLoading = MutableLiveData<Boolean>()
    /**
     * The error LiveData carry string resource ids, not message text.
     */
    val liveLoanSpcError = MutableLiveData<Int>()
    val liveLoanDisclaimerError = MutableLiveData<Int>()
    val liveLoanSpcData = MutableLiveData<LoanRequirementModel>()
    val emitDisclaimerData = SingleLiveEvent<DisclaimerPage>()



    fun getDisclaimer(path : String?) {
        liveLoanSpcLoading.postValue(true)


        // A null path fails at once without starting a coroutine. Loading is cleared before the
        // error is posted.
        when (path) {
            null ->
            {
                liveLoanSpcLoading.postValue(false)
                liveLoanDisclaimerError.postValue(R.string.errore_generico)
            }
            else ->
            {
                viewModelScope.launch {
                    val result = disclaimerRepository.getDisclaimerFromPath(path)
                    // Missing data and a failed or non-"000" result both post the same generic
                    // error.
                    result.data?.let {
                        if (result.isSuccess()
                            && result.internalErrror.equals("000", false)) {
                            emitDisclaimerData.postValue(it)
                        } else {
                            liveLoanDisclaimerError.postValue(R.string.errore_generico)
                        }
                    } ?: run {
                        liveLoanDisclaimerError.postValue(R.string.errore_generico)
                    }
                    // Loading is cleared inside the coroutine, so it happens only after the result
                    // or error has been posted.
                    liveLoanSpcLoading.postValue(false)
                }
            }

        }

    }

    fun getScp(arguments: LoanSpcArguments?) {
        liveLoanSpcLoading.postValue(true)

        viewModelScope.launch {
            // Null arguments pass null for both amount and month to getRequirements.
            val result = loanRepository.getRequirements(arguments?.amount, arguments?.month)
            result.data?.let {
                if (result.isSuccess()
                    && result.internalErrror.equals("000", false)) {
                    liveLoanSpcData.postValue(it)
                } else {
                    liveLoanSpcError.postValue(R.string.errore_generico)
                }
            } ?: run {
                liveLoanSpcError.postValue(R.string.errore_generico)
            }
            // Whichever branch ran, loading ends false once the requirements request returns.
            liveLoanSpcLoading.postValue(false)
        }
    }
}
