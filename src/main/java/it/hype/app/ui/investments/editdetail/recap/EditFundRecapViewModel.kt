/*
 * Submits a fund recurrence, either creating one or sending withdraw changes, and reports the
 * outcome through four LiveData fields the screen observes. Each submitData call sets loading,
 * runs one repository call, posts exactly one of success, OTP request or error, and then clears
 * loading. When the repository answers with PinRequestException, the OTP request id is stored so
 * that a later call with a pin can send it back.
 */
package it.hype.app.ui.investments.editdetail.recap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditFundRecapViewModel : ViewModel(), KoinComponent {

    private val investmentRepo: InvestmentsRepository by inject()

    val liveFundRecapLoading = MutableLiveData<Boolean>()
    val liveFundRecapError = MutableLiveData<String>()
    val liveFundRecapResultOk = MutableLiveData<Boolean>()
    val liveFundRecapShowOtp = MutableLiveData<Boolean>()

    fun submitData(isWithdraw:Boolean, pin: String? = null) {
        viewModelScope.launch {
            liveFundRecapLoading.value = true

            val result = if (!isWithdraw) {
                // A pin is used only together with a stored request id; a pin without one falls
                // back to the plain call, and the withdraw path ignores the pin.
                if (pin != null && OTPStorage.hasRequestID()) {
                    investmentRepo.createRecurrency(OTPStorage.requestID, pin)
                } else {
                    investmentRepo.createRecurrency()
                }
            } else {
                investmentRepo.submitRecurrencychanges()
            }
            // Any attempt that carried a pin clears the stored id whatever the result, so the next
            // call takes the plain path unless a new id is saved.
            if(pin != null){
                OTPStorage.clear()
            }
            val error = result.exception

            when {
                result.isSuccess() -> {
                    liveFundRecapResultOk.value = true

                    HypeMixPanel.track("INVESTIMENTI_MODIFICA")
                }
                error is PinRequestException -> {
                    error.otpRequestID?.run{
                        OTPStorage.saveRequestID(this.requestId)
                    }
                    liveFundRecapShowOtp.value = true
                }
                else -> {
                    // A null exception or a null message posts an empty string.
                    liveFundRecapError.value = error?.message ?: ""
                }
            }
            liveFundRecapLoading.value = false
        }
    }
}
