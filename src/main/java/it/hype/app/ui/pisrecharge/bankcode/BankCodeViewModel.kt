/*
 * Loads one bank through the injected repository and exposes the result, the loading flag and any
 * error as LiveData for the UI. getBankCodes sets loading to true, awaits the repository inside
 * viewModelScope, publishes either the data or the exception, and then clears loading. A null
 * argument skips the request and sets the error to null.
 */
package it.hype.app.ui.pisrecharge.bankcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.repository.pisrecharge.PisRechargeRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BankCodeViewModel : ViewModel(), KoinComponent {

    private val pisRepository by inject<PisRechargeRepository>()

    val liveError: MutableLiveData<Throwable> = MutableLiveData()
    val liveLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Kept private and exposed only as read-only LiveData, so only this class can publish values
     * to it.
     */
    private val _liveBankCodes = SingleLiveEvent<MMHBank>()
    val liveBankCodes: LiveData<MMHBank>
        get() = _liveBankCodes

    fun getBankCodes(c: String?) {
        if (c != null) {
            viewModelScope.launch {
                liveLoading.value = true
                val response = pisRepository.getSingleBank(c)
                if (response.isSuccess()) {
                    // postValue is applied later on the main thread, so observers may see loading
                    // set to false before the bank arrives.
                    _liveBankCodes.postValue(response.data)
                } else {
                    liveError.value = response.exception
                }
                liveLoading.value = false
            }
        }
        else {
            // No request is launched and loading is left unchanged; observers of liveError receive
            // a null Throwable.
            liveError.value = null
        }
    }

}
