/*
 * Backs the deposit form with two operations. checkData validates an entered amount and publishes
 * an error text and a button-enabled flag. getInfo loads the available periodicities from
 * InvestmentsRepository and publishes either the list or the response message. Context and the
 * repository are injected through Koin.
 */
package it.hype.app.ui.investments.operations.versa.insertdata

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

class DepositViewModel : ViewModel(), KoinComponent {

    /**
     * When this is null, checkData applies only the lower bound; set it before checking an amount
     * so the upper bound is enforced.
     */
    var goalAmount: Double? = null
    val loading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val enableButton = SingleLiveEvent<Boolean>()
    val amountError = SingleLiveEvent<String>()
    internal val context: Context by inject()
    private val investmentRepo: InvestmentsRepository by inject()

    val frequenciesError = MutableLiveData<String>()
    val liveFrequencies = SingleLiveEvent<List<Periodicity>?>()


    fun checkData(amount: String) {
        viewModelScope.launch {
            if (amount.toDouble() < 1.0) {
                amountError.value = context.getString(R.string.importo_inferiore_1)
                enableButton.value = false
            } else if (goalAmount != null) {
                if (amount.toDouble() > (goalAmount ?: 0.0)) {
                    amountError.value = context.getString(R.string.importo_maggiore_totale)
                    enableButton.value = false
                } else {
                    enableButton.value = true
                    // The empty string clears any previously shown amount error.
                    amountError.value = ""
                }
            } else {
                enableButton.value = true
                amountError.value = ""
            }
        }
    }

    fun getInfo() {
        viewModelScope.launch {
            loading.value = true

            val resp = investmentRepo.getPeriodicity()
            val body = resp.body()
            // A successful response with a null body also takes the error branch, publishing
            // resp.message().
            if (resp.isSuccessful && body != null) {
                liveFrequencies.value = body
            } else {
                frequenciesError.value = resp.message()
            }

            // The loading flag is reset after both branches, but only when getPeriodicity returns
            // normally.
            loading.value = false
        }
    }

}
