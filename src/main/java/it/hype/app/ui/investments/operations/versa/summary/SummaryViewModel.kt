/*
 * Runs the deposit request for the summary screen and reports the outcome through LiveData fields.
 * execute chooses the plain or box deposit call from DepositSession, optionally attaching an OTP
 * together with the request ID held in OTPStorage. It then maps the result to success, an OTP
 * prompt or an error message. A call without an OTP may end in a PinRequestException that stores a
 * request ID, which a later call with the user's code then sends.
 */
package it.hype.app.ui.investments.operations.versa.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.investments.operations.getPrettyInvestmentErrorText
import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SummaryViewModel : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()
    val resultOk = SingleLiveEvent<Boolean?>()
    val isOtpRequest = SingleLiveEvent<Boolean?>()

    private val repo: InvestmentsRepository by inject()

    fun execute(otp: String? = null) {
        viewModelScope.launch {
            loading.value = true

            val result = if (DepositSession.isBoxIdEmpty()) {
                // Both an OTP and a stored request ID are needed. With an OTP but no stored ID,
                // the call falls back to the variant without arguments.
                if (otp != null && OTPStorage.hasRequestID()) {
                    repo.setDeposit(OTPStorage.getRequestID(), otp)
                } else {
                    repo.setDeposit()
                }
            } else {
                if (otp != null && OTPStorage.hasRequestID()) {
                    repo.setBoxDeposit(OTPStorage.getRequestID(), otp)
                } else {
                    repo.setBoxDeposit()
                }
            }

            // Clearing happens before the result is inspected, so a PinRequestException from this
            // attempt can still save its new request ID below. It runs whether or not the deposit
            // succeeded.
            if (otp != null) {
                // clear body and otp
                DepositSession.clearBody()
                OTPStorage.clear()
            }

            if (result.isSuccess()) {
                resultOk.value = true
            } else if (result.exception is PinRequestException) {
                val otpRequestId = (result.exception as PinRequestException).otpRequestID
                if (otpRequestId != null) {
                    OTPStorage.saveRequestID(otpRequestId.requestId)
                    otpRequestId.shopTransactionID?.let {
                        DepositSession.setShopTransactionID(it)
                    }
                }
                // The prompt flag is true only when internalErrror equals "009". Any other code
                // under a PinRequestException posts false and leaves error unchanged.
                isOtpRequest.value = result.internalErrror.equals("009")
            } else if (result.exception is GeneralException) {
                error.value = getPrettyInvestmentErrorText((result.exception as GeneralException).generalError)
            } else {
                // Other failures show the exception message, or an empty string when there is no
                // exception or it has no message.
                error.value = result.exception?.message ?: ""
            }
            loading.value = false
        }
    }
}
