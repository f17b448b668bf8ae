/*
 * Backs the second SCA screen. It loads a profile's bank accounts, then submits the chosen
 * accounts to get a redirect URL, and publishes each result through LiveData for the UI to
 * observe. Both calls run in viewModelScope and set loading while they run. On failure they set
 * liveError to true and leave the data field unchanged.
 */
package it.hype.app.ui.mmh.secondsca

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.mmh.BankAccount
import it.hype.core.model.vo.mmh.BankAccountsFromProfile
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SecondScaViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves the repository lazily, on first use inside a launched call.
     */
    private val repo by inject<MmhRepository>()

    val loading = MutableLiveData<Boolean>()
    /**
     * Set only to true here; nothing in this class resets it.
     */
    val liveError = MutableLiveData<Boolean?>()
    val bankAccountsFromProfile = MutableLiveData<BankAccountsFromProfile?>()
    val redirectUrl = MutableLiveData<String?>()

    fun secondEnrollment(bankProfileId: String, bankAccounts: List<BankAccount>) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.secondEnrollment(
                bankProfileId,
                BodyEnrollment2(bankAccounts)
            )
            // A success without a uri still emits "", so observers must treat an empty string as
            // having no URL.
            if(response.isSuccess()) redirectUrl.value = response.data?.uri ?: ""
            else liveError.value = true
            // Cleared after either branch, so loading ends on success and on failure alike.
            loading.value = false
        }
    }

    fun getBankAccountsFromProfile(bankProfileId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getBankAccountsFromProfile(bankProfileId)
            // The !! throws NullPointerException if a successful response carries null data.
            if(response.isSuccess()) bankAccountsFromProfile.value = response.data!!
            else liveError.value = true
            loading.value = false
        }
    }
}
