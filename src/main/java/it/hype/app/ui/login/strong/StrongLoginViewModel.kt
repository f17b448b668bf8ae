/*
 * Runs a two-step login. submitLogin validates the username and password, then calls
 * AuthHelper.firstStepStrongLogin in viewModelScope. handleLoginResponse then either fires
 * eventGoToOtp or sends the failure to one of the error events, chosen by the error-code payload.
 * submitOtp validates the code and calls secondStepStrongLogin, and handleOtpResponse sends the
 * success payload on through eventGoToAssociation. Each submit clears every error first and raises
 * only its own loading flag. The OTP typed so far is kept in SavedStateHandle under OTP_KEY.
 */
package it.hype.app.ui.login.strong

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.sentry.SentryUser
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.wrapper.Resource
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

@StabilityInferred(parameters = 0)
class StrongLoginViewModel(
  state: SavedStateHandle,
) : ViewModel(), KoinComponent {
  /**
   * Set only when login validation passes, and reset to null after a successful OTP step, so it
   * holds the email between the two steps.
   */
  var username: String? = null

  val liveUsernameError: MutableLiveData<Int?> = MutableLiveData()

  val livePasswordError: MutableLiveData<Int?> = MutableLiveData()

  val liveOtpError: MutableLiveData<Int?> = MutableLiveData()

  val liveLoadingStrongView: MutableLiveData<Boolean> = MutableLiveData()

  val liveLoadingOtpView: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * The first element is true for error codes with no case of their own; the second is true only
   * for "AUTH-005". clearError sets it to null.
   */
  val liveGenericError: SingleLiveEvent<Pair<Boolean, Boolean>?> = SingleLiveEvent()

  val liveSuspendAccountError: SingleLiveEvent<String> = SingleLiveEvent()

  val liveWrongCredentialsError: SingleLiveEvent<String?> = SingleLiveEvent()

  val liveBlockedAccountError: SingleLiveEvent<Boolean> = SingleLiveEvent()

  val eventGoToOtp: SingleLiveEvent<Unit?> = SingleLiveEvent()

  val eventGoToAssociation: SingleLiveEvent<String> = SingleLiveEvent()

  private val savedStateHandle: SavedStateHandle = state

  /**
   * Stale messages from a previous attempt are removed before validation sets new ones.
   */
  private fun clearError() {
    liveGenericError.value = null
    liveOtpError.value = null
    livePasswordError.value = null
    liveUsernameError.value = null
  }

  /**
   * The loading flag drops before any outcome is sent. For example, payload "AUTH-009" sets
   * liveBlockedAccountError to true, "AUTH-005" sends (false, true), and an unknown code sends
   * (true, false).
   */
  internal fun handleLoginResponse(resource: Resource<String>) {
    liveLoadingStrongView.postValue(false)
    if (resource.isSuccess()) {
      eventGoToOtp.postValue(null)
    } else {
      when (resource.payload) {
        "AUTH-001" -> liveWrongCredentialsError.value = resource.motivation
        "AUTH-002" -> liveSuspendAccountError.value = resource.motivation
        "AUTH-005" -> liveGenericError.value = false to true
        "AUTH-009" -> liveBlockedAccountError.value = true
        else -> {
          liveGenericError.value = true to false
        }
      }
    }
  }

  /**
   * Only "AUTH-001" gets its own handling here; every other failure becomes the generic (true,
   * false) pair.
   */
  internal fun handleOtpResponse(resource: Resource<String>) {
    if (resource.isSuccess()) {
      username = null
      eventGoToAssociation.postValue(resource.payload)
    } else {
      when (resource.payload) {
        "AUTH-001" -> liveWrongCredentialsError.postValue(resource.motivation)
        else -> {
          liveGenericError.value = true to false
        }
      }
    }
    // The OTP loading flag is cleared last, after the outcome has been sent.
    liveLoadingOtpView.postValue(false)
  }

  private fun validateLoginForm(
    username: String?,
    password: String?,
  ): Pair<String, String>? {
    // Both fields are checked before the combined test, so each one shows its own message even
    // when both are blank.
    liveUsernameError.value = if (username.isNullOrBlank()) R.string.inserisci_email_valida else null
    livePasswordError.value = if (password.isNullOrBlank()) R.string.inserisci_la_password else null
    if (!username.isNullOrBlank() && !password.isNullOrBlank()) {
      // These side effects happen only when both fields are filled: the email is stored in
      // AuthHelper and SentryUser and kept in username.
      AuthHelper.saveEmail(username)
      SentryUser.saveUserEmail(username)
      this.username = username
      return username to password
    }
    return null
  }

  private fun validateOtpForm(otp: String?): String? {
    liveOtpError.value = if (otp.isNullOrBlank()) R.string.inserisci_codice_valido else null
    return if (!otp.isNullOrBlank()) otp else null
  }

  /**
   * Returns "" when nothing has been saved, or when null was saved.
   */
  fun getCurrentOtp(): String = savedStateHandle[OTP_KEY] ?: ""

  /**
   * The default stores an empty string; passing null stores null, which getCurrentOtp reads back
   * as "".
   */
  fun saveCurrentOtp(otp: String? = "") {
    savedStateHandle[OTP_KEY] = otp
  }

  fun submitLogin(
    username: String?,
    password: String?,
  ) {
    clearError()
    val data = validateLoginForm(username, password)
    liveLoadingStrongView.postValue(true)
    if (data != null) {
      viewModelScope.launch {
        val resource = AuthHelper.firstStepStrongLogin(data.first, data.second)
        handleLoginResponse(resource)
      }
    } else {
      // An invalid form raises the flag and lowers it at once, so no request runs.
      liveLoadingStrongView.postValue(false)
    }
  }

  fun submitOtp(otp: String?) {
    clearError()
    val data = validateOtpForm(otp)
    liveLoadingOtpView.postValue(true)
    if (data != null) {
      viewModelScope.launch {
        val resource = AuthHelper.secondStepStrongLogin(data)
        // ibCode is read only after secondStepStrongLogin has returned.
        SentryUser.saveIbCode(AuthHelper.ibCode)
        handleOtpResponse(resource)
      }
    } else {
      liveLoadingOtpView.postValue(false)
    }
  }

  companion object {
    private const val OTP_KEY = "otp_key"
  }
}
