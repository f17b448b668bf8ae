/*
 * Confirms an OTP for a process through the repository and reports the outcome to the screen
 * through three LiveData fields. The loading flag goes up at the start and back down once the
 * outcome is known. An error value of false means an input was null, while true means the
 * repository response was not successful.
 */
package it.hype.app.ui.contideposito.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContiDepositoOtpViewModel : ViewModel(), KoinComponent {
    /**
     * The repository is resolved through Koin on first access.
     */
    private val repo : ContiDepositoRepository by inject()

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = SingleLiveEvent<Boolean>()
    val successLiveData = SingleLiveEvent<Boolean>()

    fun confirmOTP(otp: String?, processId: String?) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            // viewModelScope runs on the main thread, so setting value here updates observers at
            // once.
            loadingLiveData.value = true
            // Neither value reaches the repository when null, and no success event is emitted.
            if(otp==null || processId==null){
                errorLiveData.value =false
                loadingLiveData.value = false
                return@launch
            }
            // This suspends until the repository answers. Its isSuccessful flag picks which single
            // event fires.
            val response = repo.confirmOTP(otp,processId)
            if(response.isSuccessful){
                successLiveData.value = true
            }else{
                errorLiveData.value =true
            }
            loadingLiveData.value = false
        }
    }
}
