/*
 * Loads a disclaimer page and an AddSalaryBundle template from repositories injected through Koin,
 * and publishes each result to LiveData for the UI to observe. Both load methods write to the same
 * loading and error LiveData, so an observer cannot tell which call set them.
 */
package it.hype.app.ui.accreditastipendio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.accreditastipendio.AddSalaryBundle
import it.hype.core.repository.accreditastipendio.AddSalaryRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddSalaryViewModel : ViewModel(), KoinComponent {

    private val disclaimerRepository: DisclaimerRepository by inject()
    private val templateRepository: AddSalaryRepository by inject()

    val liveDataDisclaimer = MutableLiveData<DisclaimerPage>()
    val liveDataTemplate = MutableLiveData<AddSalaryBundle>()
    val liveDataError = MutableLiveData<Boolean>()
    val liveDataLoading = MutableLiveData<Boolean>()

    fun getDisclaimer() {
        // Set before the coroutine starts, so observers see loading while the suspend call runs.
        liveDataLoading.value = true

        viewModelScope.launch {
            // This fixed key selects which disclaimer the repository returns.
            val disclaimerResponse = disclaimerRepository.getDisclaimer("ACCREDITO_STIPENDIO_START_DISCLAIMER_NEWIDENTITY")
            // Cleared on both success and failure, before the result or error is published.
            liveDataLoading.value = false
            if (disclaimerResponse.isSuccess()) {
                // The non-null assertion throws if a successful response carries null data.
                liveDataDisclaimer.value = disclaimerResponse.data!!
            } else {
                // Only true is ever posted, and nothing here resets it after a later success.
                liveDataError.value = true
            }
        }
    }

    fun getTemplate() {
        liveDataLoading.value = true

        viewModelScope.launch {
            val accreisResponse = templateRepository.getTemplate()

            liveDataLoading.value = false

            if (accreisResponse.isSuccess()) {
                // The same non-null rule applies as for the disclaimer data.
                liveDataTemplate.value = accreisResponse.data!!
            } else {
                liveDataError.value = true
            }
        }
    }
}
