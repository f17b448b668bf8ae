/*
 * Loads a map of auto-insurance description texts from the injected repository on the ViewModel's
 * coroutine scope. It reports progress, failure or the loaded data through observable outputs.
 */
package it.hype.app.mvp.insurance.auto.informativa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionViewModel : ViewModel(), KoinComponent {

    private val repository by inject<InsuranceMainRepository>()

    // OUTPUTS
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val showInitialDescAutoLiveData = SingleLiveEvent<Map<String, String>?>()

    // INPUTS
    fun getInitialDescAuto() {
        viewModelScope.launch {
            loadingLiveData.value = true

            val data = repository.getInitialDescAuto()

            // An empty map counts as a failure, so in that case the data event is not emitted.
            if (data.isEmpty()) errorLiveData.value = true
            else showInitialDescAutoLiveData.value = data

            // Set to false after either outcome, so the loading indicator ends once a result
            // arrives.
            loadingLiveData.value = false
        }
    }

}
