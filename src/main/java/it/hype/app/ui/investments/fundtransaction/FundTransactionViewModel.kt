/*
 * Loads the fund transactions for an id from the injected investments repository inside
 * viewModelScope. loading is true for the duration of the repository call, and a non-null result
 * is published once through a single-delivery event.
 */
package it.hype.app.ui.investments.fundtransaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.investments.FundTransactions
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FundTransactionViewModel : ViewModel(), KoinComponent {

    private val repo: InvestmentsRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val liveTransaction = SingleLiveEvent<FundTransactions>()

    fun transactionList(id: String) {
        viewModelScope.launch {
            loading.value = true

            // A null result leaves liveTransaction unchanged, so observers receive nothing for
            // that request.
            repo.transactions(id)?.let {
                liveTransaction.value = it
            }

            // Cleared after the call returns, whether or not a result arrived.
            loading.value = false
        }
    }
}
