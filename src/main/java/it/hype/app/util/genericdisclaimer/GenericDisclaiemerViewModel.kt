/*
 * Looks up, per content id, how many disclaimer skips remain and records a skip, both through the
 * injected CrmManager. Each result goes out through its own SingleLiveEvent via postValue. Each
 * call starts its own coroutine in viewModelScope, so pending work is cancelled when the ViewModel
 * is cleared. The two calls are independent and need no order.
 */
package it.hype.app.util.genericdisclaimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GenericDisclaiemerViewModel : ViewModel(), KoinComponent {

    private val crmManager: CrmManager by inject()

    val skipsRemaining = SingleLiveEvent<Int>()
    val skipUpsertDone = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Boolean>()

    /**
     * Observers of skipsRemaining receive whatever count getCrmDisclaimerSkipAvailable returns for
     * this idContent.
     */
    fun getNumberOfSkipsRemaining(idContent: String) {
        viewModelScope.launch {
            skipsRemaining.postValue(crmManager.getCrmDisclaimerSkipAvailable(idContent))
        }
    }

    fun upsertSkip(idContent: String) {
        viewModelScope.launch {
            skipUpsertDone.postValue(crmManager.upsertCrmDisclaimer(idContent))
        }
    }
}
