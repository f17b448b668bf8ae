/*
 * Backs a contract-signing screen: data() loads the contract content from the investments
 * repository into questions, and sign() asks the repository to subscribe the fund, then sets
 * signed or an error message. Both run in viewModelScope and raise loading around the repository
 * call.
 */
package it.hype.app.ui.investments.qar.contractsign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.ui.investments.operations.getPrettyInvestmentErrorText
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.investments.ContractSign
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContractSignViewModel : ViewModel(), KoinComponent {
    private val repo: InvestmentsRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val questions = MutableLiveData<ContractSign>()
    val signed = MutableLiveData<Boolean>()

    fun data() {
        viewModelScope.launch {
            loading.value = true
            questions.value = repo.contractSign()
            loading.value = false
        }
    }

    fun sign() {
        viewModelScope.launch {
            loading.value = true
            val response = repo.subscribeFund()
            if (response.isSuccess()) {
                signed.value = true
            } else {
                // A failed response whose exception is not a GeneralException passes null to the
                // error-text helper.
                error.value =
                    getPrettyInvestmentErrorText((response.exception as? GeneralException)?.generalError)
            }
            // Reset after either branch, so the loading state ends whether signing succeeded or
            // failed.
            loading.value = false
        }
    }
}
