/*
 * Fetches the loan status and a WT flag from the repository and exposes the outcome through three
 * LiveData fields. getStatus posts VISIBLE to the loading field and runs both repository calls in
 * viewModelScope. It then posts either the data pair or a generic error string resource, and posts
 * GONE on either path.
 */
package it.hype.app.ui.loan.old

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.loans.LoanStatusModelOld
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

@Deprecated ("In versione 2")
class LoanDetailViewModelOld : ViewModel(), KoinComponent {

    private val loanRepository: LoanRepository by inject()

    val liveLoanDetailData = MutableLiveData<Pair<LoanStatusModelOld, Boolean>>()
    val liveLoanDetailLoading = MutableLiveData<Int>()
    val liveLoanDetailError = MutableLiveData<Int>()

    fun getStatus() {
        liveLoanDetailLoading.postValue(View.VISIBLE)
        viewModelScope.launch {
            val response = loanRepository.getLoanStatusOld()
            val isEnabledWT = loanRepository.isWtToShowOld()
            // Data counts only when the call succeeded and internalErrror is exactly "000";
            // otherwise status stays null and the error branch runs.
            val status = if(response.isSuccess && response.internalErrror == "000") response.data else null
            if(status != null) {
                liveLoanDetailData.postValue(Pair(status, isEnabledWT))
            } else {
                liveLoanDetailError.postValue(R.string.errore_generico)
            }
            liveLoanDetailLoading.postValue(View.GONE)
        }
    }

}
