/*
 * Loads the investment settings each time settings() is called, running the work on the view-model
 * scope. It sets liveLoading around the repository call and then publishes either the result
 * through the one-shot liveSettings or true on liveError.
 */
package it.hype.app.ui.investments.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.investments.SettingsInfo
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsViewModel : ViewModel(), KoinComponent {

    private val repo: InvestmentsRepository by inject()

    val liveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val liveSettings = SingleLiveEvent<SettingsInfo>()

    fun settings() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            liveLoading.value = true
            val settings = repo.settings()
            if (settings != null) {
                // liveError is only ever set to true in this class, so after an earlier failure it
                // stays true even when a later call succeeds.
                liveSettings.value = settings!!
            } else {
                liveError.value = true
            }
            liveLoading.value = false
        }
    }
}
