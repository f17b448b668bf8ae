/*
 * Loads the savings boxes available for an investment and, for each deposit type, decides whether
 * a disclaimer must be shown before navigating. Both flows run in viewModelScope and set loading
 * around their repository calls. Results are emitted as one-shot events.
 */
package it.hype.app.ui.investments.selectorTypeDeposit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.risparmi.BoxForInvestment
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectorTypeDepositViewModel : ViewModel(), KoinComponent {

    private val repoDisclaimer: DisclaimerRepository by inject()
    private val repo: InvestmentsRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val disclaimer = SingleLiveEvent<Pair<DisclaimerPage, DepositType>>()
    val navigate = SingleLiveEvent<DepositType>()
    val liveSavings = SingleLiveEvent<List<BoxForInvestment>>()
    val noSavingsInvestment = SingleLiveEvent<Boolean>()

    fun getSavingsForInvestment() {
        viewModelScope.launch {
            loading.value = true
            val result = repo.getSavingsForInvestment()
            val body = result.body()
            // A failed response, a null body or an empty list all end up in noSavingsInvestment
            // instead of liveSavings.
            body?.takeIf { result.isSuccessful && it.isNotEmpty() }
                ?.also { liveSavings.postValue(it) }
                ?: run { noSavingsInvestment.value = true }
            loading.value = false
        }
    }

    fun showDisclaimer(type: DepositType) {
        viewModelScope.launch {
            // When no disclaimer is required, navigation fires at once and loading is never
            // toggled.
            if (!repo.showDisclaimerInvDeposit(type)) {
                navigate.value = type
            } else {
                loading.value = true
                val response = repoDisclaimer.getDisclaimer(type.disclaimerId)
                // If fetching the disclaimer fails, the code navigates as though no disclaimer
                // were required. On success, the page is paired with its type.
                if (response.isSuccess()) disclaimer.value = Pair(response.data!!, type) else navigate.value = type
                loading.value = false
            }
        }
    }
}
