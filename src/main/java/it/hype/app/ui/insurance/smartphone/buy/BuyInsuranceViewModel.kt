/*
 * Handles the purchase of smartphone insurance. executeTransaction reads the chosen range, the
 * IMEI and the phone from InsuranceCache and sends one purchase request through the injected
 * repository. The screen observes three LiveData fields, which report loading, the outcome and the
 * certificate number.
 */
package it.hype.app.ui.insurance.smartphone.buy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.core.model.vo.insurance.smartphone.BuyInsuranceBody
import it.hype.core.model.vo.insurance.smartphone.BuyInsuranceIdentifier
import it.hype.core.repository.insurance.smartphone.InsuranceSmartphoneRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class BuyInsuranceViewModel: ViewModel(), KoinComponent {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Pair<Boolean, Throwable?>>()
    val transactionDone = MutableLiveData<String>()

    private val repository: InsuranceSmartphoneRepository by inject()

    fun executeTransaction() {
        viewModelScope.launch {
            loadingLiveData.value = true

            // InsuranceCache.range and InsuranceCache.imei must be set before this call, because
            // the !! operators throw if either is null; a missing phone only falls back to an
            // empty name and "unknown".
            val range = InsuranceCache.range!!
            val imeiRequestBody = BuyInsuranceBody(
                partner = range.id,
                producer = range.optId,
                price = range.price,
                phoneList = listOf(
                    BuyInsuranceIdentifier(
                        price = range.price,
                        imei = InsuranceCache.imei!!,
                        deviceName = InsuranceCache.phone?.name ?: "",
                        so = InsuranceCache.phone?.so ?: "unknown"
                    )
                )
            )

            val response = repository.executeTransaction(imeiRequestBody)

            // Set on every response, so a success emits false paired with whatever exception the
            // response holds.
            errorLiveData.value = response.isFailure() to response.exception
            if (response.isSuccess()) {
                val cNumber = response.data?.certNumber
                transactionDone.value = cNumber
            }
            loadingLiveData.value = false
        }
    }
}
