/*
 * Loads a personal loan's status and a disclaimer page through injected repositories and exposes
 * the results as LiveData. getStatus and getDisclaimer both follow the same flow: post loading
 * true, run the repository call in viewModelScope, post either the data or a generic error string
 * resource, then post loading false. Because the two calls share the loading and error LiveData,
 * overlapping calls can clear each other's loading flag.
 */
package it.hype.app.ui.loan.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.loans.LoanStatusModel
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PersonalLoanViewModel : ViewModel(), KoinComponent {
    private val loanRepository: LoanRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()

    private val liveLoanDetailLoading = MutableLiveData<Boolean>()
    private val liveLoanDetailError = MutableLiveData<Int>()
    /**
     * The Boolean is the second element returned by loanRepository.getStatus, passed through
     * unchanged.
     */
    private val liveLoanDetailData = MutableLiveData<Pair<LoanStatusModel, Boolean>>()
    private val liveLoanDisclaimerData = MutableLiveData<DisclaimerPage>()

    fun getLiveLoanDetailLoading(): MutableLiveData<Boolean> {
        return liveLoanDetailLoading
    }

    fun getLiveLoanDetailError(): MutableLiveData<Int> {
        return liveLoanDetailError
    }

    fun getLiveLoanDetailData(): MutableLiveData<Pair<LoanStatusModel, Boolean>> {
        return liveLoanDetailData
    }

    /**
     * The call runs without waiting, and its result is not observed.
     */
    fun dontShowWT() {
        viewModelScope.launch {
            loanRepository.notShowWT()
        }
    }

    fun getLiveLoanDisclaimerData(): MutableLiveData<DisclaimerPage> {
        return liveLoanDisclaimerData
    }

    fun getDisclaimer(path: String?) {
        liveLoanDetailLoading.postValue(true)

        // A null path posts the error at once, without starting a coroutine.
        if(path != null){
            viewModelScope.launch {
                // The disclaimer is looked up by the last segment of the given path
                val res = disclaimerRepository.getDisclaimer(path.split("/").last())
                // Data is posted only when it is non-null, isSuccess is true and internalErrror
                // equals "000". If any of these fails, the chain yields null and the error branch
                // after the elvis runs instead.
                res.data?.takeIf {
                    (res.isSuccess() && res.internalErrror == "000")
                }?.also {
                    liveLoanDisclaimerData.postValue(it)
                } ?: liveLoanDetailError.postValue(R.string.errore_generico)

                liveLoanDetailLoading.postValue(false)
            }
        } else {
            liveLoanDetailLoading.postValue(false)
            liveLoanDetailError.postValue(R.string.errore_generico)
        }
    }

    fun getStatus() {
        liveLoanDetailLoading.postValue(true)

        viewModelScope.launch {
            val res = loanRepository.getStatus()
            // Here the success check is applied to the first element of the pair before its data
            // is read.
            res.first?.takeIf {
                (it.isSuccess() && it.internalErrror == "000")
            }?.data?.also {
                liveLoanDetailData.postValue(
                    Pair(
                        it, res.second
                    )
                )
            } ?: liveLoanDetailError.postValue(R.string.errore_generico)

            // This runs after either outcome, so the loading flag is always cleared.
            liveLoanDetailLoading.postValue(false)
        }
    }

}
