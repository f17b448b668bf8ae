/*
 * Holds the withdrawal entry screen's state. checkData decides whether the confirm button is
 * enabled. loadData fetches withdrawal input info from the repository and publishes either the
 * data or an error flag, with the loading flag set around the call.
 */
package it.hype.app.ui.investments.operations.preleva.insertdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.investments.InfoInput
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrelevaViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val data = SingleLiveEvent<InfoInput>()

    val enableButton = MutableLiveData<Boolean>()
    val amountError = MutableLiveData<String>()

    private val repo: InvestmentsRepository by inject()

    fun checkData(amount: String, note: String?) {
        viewModelScope.launch {
            // Enabled only for a non-zero amount and a blank second value
            enableButton.value = (amount.toDouble() != 0.0 && (note ?: "").isBlank())
        }
    }
    fun loadData() {
        viewModelScope.launch {
            loading.value = true

            val resp = repo.getWithDrawalInfoInput()
            if (resp.isSuccess()) {
                data.value = resp.data
            } else {
                liveError.value = true
            }

            // This runs after either branch, so loading ends whether the call succeeded or failed.
            loading.value = false
        }
    }
}
