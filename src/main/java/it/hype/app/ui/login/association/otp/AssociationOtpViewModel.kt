/*
 * Runs the device-association OTP screen logic and reports every outcome to the UI through
 * single-shot live events. `init` picks the delivery channel from an A/B test session, asks the
 * repository to send an OTP, and stores the returned request id in `SavedStateHandle`. `submitOtp`
 * reads that id back, checks the entered code, sends both to the repository, and on success sets
 * the fast state and signals navigation. `init` must have stored a request id before `submitOtp`
 * can reach the network.
 */
package it.hype.app.ui.login.association.otp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.ABTestSession
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.SwitchEmailSmsType
import it.hype.core.repository.auth.SaveDeviceRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AssociationOtpViewModel(
    private val state: SavedStateHandle
) : ViewModel(), KoinComponent {

    private val saveDeviceRepository: SaveDeviceRepository by inject()
    private val context: Context by inject()

    val liveLoading = SingleLiveEvent<Boolean>()
    val liveMalformedOtpError = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<String>()
    val liveABTest = SingleLiveEvent<SwitchEmailSmsType>()
    val eventGoToBio = SingleLiveEvent<Boolean>()

    fun init() {
        viewModelScope.launch {
            val abTestSession = ABTestSession()
            val associateRequestType = abTestSession.switchAssociationEmailActive()

            liveABTest.postValue(associateRequestType)

            saveDeviceRepository.otpAssociation(associateRequestType)
                .let { response ->
                    if (response.isSuccessful) {
                        // When the body or its request id is null, an empty string is stored; it
                        // is non-null, so it still passes the check in `submitOtp`.
                        response.body()?.requestId.orEmpty().let { requestId ->
                            state[REQUEST_ID] = requestId
                        }
                    } else {
                        // Only a failed response posts this message; a successful one posts
                        // nothing, and the screen just waits for input.
                        liveError.postValue(context.getString(R.string.association_failed))
                    }
                }
        }
    }

    fun submitOtp(otp: String?) {
        viewModelScope.launch {
            liveLoading.postValue(true)

            // The id is read from `SavedStateHandle`, so it persists with that handle's state;
            // null means `init` stored nothing.
            val requestId = state.get<String?>(REQUEST_ID)

            // No network call; the malformed-OTP event is posted and loading shows briefly and clears.
            if (!validateOtpForm(otp) || requestId == null) {
                delay(500)
                liveLoading.postValue(false)
                liveMalformedOtpError.postValue(true)
                return@launch
            }

            saveDeviceRepository.sendOtpAssociation(
                requestId,
                otp!!
            )
                .let { response ->
                    if (response.isSuccessful) {
                        //save veloce true
                        AuthHelper.saveFastState(true)
                        eventGoToBio.postValue(true)

                    } else {
                        // When no error message can be parsed, an empty string is posted.
                        liveError.postValue(response.toNewErrorWrapper?.errorMessage.orEmpty())
                    }
                }
            // This runs after either branch, so loading clears whether the call succeeds or fails.
            liveLoading.postValue(false)
        }
    }

    private fun validateOtpForm(otp: String?): Boolean {
        // Null, "" and "   " give false, while "123456" gives true; the length and digits are not
        // checked.
        return otp?.isNotBlank() == true
    }

    companion object {
        private const val REQUEST_ID = "REQUEST_ID"
    }
}
