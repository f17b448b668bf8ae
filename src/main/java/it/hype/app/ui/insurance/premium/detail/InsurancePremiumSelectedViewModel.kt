/*
 * Loads a disclaimer page for the insurance premium screen and exposes the outcome through three
 * LiveData fields: a loading flag, a string resource id for a generic error, and the page itself.
 * getDisclaimerData runs on viewModelScope, sets loading on before the repository call and off
 * after it, and sets either the page or the error, never both.
 */
package it.hype.app.ui.insurance.premium.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.insurance.premium.InsurancePremiumRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsurancePremiumSelectedViewModel : ViewModel(), KoinComponent {

    private val insuranceRepository by inject<InsurancePremiumRepository>()

    val liveLoading = MutableLiveData<Boolean>()
    val liveGenericError = MutableLiveData<Int>()
    val liveDisclaimerData = MutableLiveData<DisclaimerPage>()

    /**
     * Retrieves disclaimer data from the insurance repository and updates LiveData accordingly.
     *
     * @param code A string passed to the repository; null is sent as an empty string.
     */
    fun getDisclaimerData(code: String?) {
        viewModelScope.launch {
            liveLoading.postValue(true)
            insuranceRepository.getDisclaimerData(code ?: "")
                .also { result ->
                    (result.data as? DisclaimerPage)?.let {
                        // The page is only published when data is a DisclaimerPage, the result
                        // reports success and internalErrror equals "000". Any other case sets
                        // liveGenericError to R.string.errore_generico, including null data or a
                        // successful result with another code.
                        when {
                            result.isSuccess() && result.internalErrror.equals("000") -> it
                            else -> null
                        }
                    }?.let { liveDisclaimerData.value = it } ?: run { liveGenericError.value = R.string.errore_generico }
                    // Loading is cleared after either branch.
                    liveLoading.postValue(false)
                }
        }
    }
}
