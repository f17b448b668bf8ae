/*
 * Loads a disclaimer page and a verification URL from Koin-injected repositories and exposes the
 * results as LiveData for the screen to observe. getDisclaimer sets the loader flag and clears the
 * error flag before launching its coroutine. When the request returns, it publishes either the
 * page or an error flag. loadVerifyUrl runs on its own and shares no state with the disclaimer
 * flow.
 */
package it.hype.app.ui.wallet.disclaimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.wallet.RechargeWithCardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VerifyCardDisclaimerViewModel : ViewModel(), KoinComponent {
    private val disclaimerRepo by inject<DisclaimerRepository>()
    private val repo by inject<RechargeWithCardRepository>()

    val loaderData = MutableLiveData<Boolean>()
    val disclaimerLiveData = MutableLiveData<DisclaimerPage>()
    val errorData = MutableLiveData<Boolean>()

    val url = MutableLiveData<String>()

    fun getDisclaimer(key: String = "VERIFY_RECHARGE_CARD_NEWIDENTITY") {
        loaderData.value = true
        errorData.value = false
        viewModelScope.launch {
            val result = disclaimerRepo.getDisclaimer(key)
            if (result.isSuccess()) {
                disclaimerLiveData.value = result.data!!
            } else {
                errorData.value = true
            }
            // This runs on both the success and failure branches, so the loader is hidden
            // whichever way the request ends.
            loaderData.value = false
        }
    }

    fun loadVerifyUrl() {
        viewModelScope.launch {
            // A null URL from the repository is published as an empty string rather than null.
            url.value = repo.getVerifyUrl() ?: ""
        }
    }
}
