/*
 * Checks a periodic investment amount and loads the available periodicities, handing results to
 * the screen through LiveData. Each public method launches its work on viewModelScope. checkData
 * sets enableButton and may post amountError. getInfo sets loading to true, calls the repository,
 * then either publishes the list as a one-shot event or posts the response message as
 * frequenciesError, and finally clears loading. The context and the repository are supplied by
 * Koin injection.
 */
package it.hype.app.ui.investments.editdetail.periodicfund

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.risparmi.Periodicity
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PeriodicFundViewModel: ViewModel(), KoinComponent {
    val enableButton = MutableLiveData<Boolean>()
    val amountError = MutableLiveData<String>()
    val frequenciesError = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val liveFrequencies = SingleLiveEvent<List<Periodicity>>()
    private val context: Context by inject()
    private val investmentRepo: InvestmentsRepository by inject()
    fun checkData(amount: String, frequency: String?) {
        viewModelScope.launch {
            // Enabled only when the amount is at least 1 and the second value is blank
            enableButton.value = amount.toDouble() >= 1.0 && (frequency ?: "").isBlank()
            // For example, an amount of "0.5" gives 0.5 < 1.0, so the button is disabled and the
            // localized error string is posted.
            if (amount.toDouble() < 1.0) {
                amountError.value = context.getString(R.string.importo_inferiore_1)
            }
        }
    }

    fun getInfo() {
        viewModelScope.launch {
            loading.value = true
            val data = investmentRepo.getPeriodicity()
            // The list is published only when the response succeeded and also has a body; a
            // successful response with no body falls to the error branch.
            if (data.isSuccessful && data.body() != null) {
                liveFrequencies.value = data.body()!!
            }else{
                frequenciesError.value = data.message()
            }
            // Loading is reset after either branch.
            loading.value = false
        }
    }
}
