/*
 * Registers the user for investments and loads the registered-investment disclaimer, reporting
 * each outcome to the UI through observable holders. Both public calls launch in viewModelScope,
 * so they are cancelled when the ViewModel is cleared. register() raises loading around the
 * repository call, then takes exactly one outcome branch: success, a backend GeneralException, or
 * any other failure. showDisclaimer() follows the same success/error split but never touches
 * loading.
 */
package it.hype.app.ui.investments.presign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.investments.operations.getPrettyInvestmentPairError
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreSignViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<Boolean>()

    /**
     * Filled only for GeneralException failures, with the pair built by
     * getPrettyInvestmentPairError from the backend error.
     */
    val beError = MutableLiveData<Pair<String?, String>>()

    val liveIsChooseTypeFound = MutableLiveData<DisclaimerPage>()

    val registered = SingleLiveEvent<TypeFoundBean>()

    private val repo: InvestmentsRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()

    fun register() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.register()
            if (res.isSuccess()) {
                // The non-null assertion assumes a successful result always carries data,
                // otherwise this throws.
                registered.setValue(res.data!!)
            } else if (res.exception is GeneralException) {
                beError.value =
                    getPrettyInvestmentPairError((res.exception as GeneralException).generalError)
            } else {
                error.value = true
            }
            // Runs after whichever branch was taken, so loading is cleared on success and on both
            // failure kinds.
            loading.value = false
        }
    }

    fun showDisclaimer() {
        viewModelScope.launch {
            val response =
                disclaimerRepo.getDisclaimer("INVESTMENT_REGISTERED_DISCLAIMER")
            if (response.isSuccess()) {
                liveIsChooseTypeFound.value = response.data!!
            } else {
                error.value = true
            }
        }
    }
}
