/*
 * Renews the user's biometric credentials by sending a typed password to an injected repository
 * and reports the outcome through observable holders the screen watches. The screen calls
 * renewalBioMetrics; a coroutine tied to the ViewModel's lifetime switches loading on and off
 * around the repository call and routes the result. Success goes to isSuccessFull, an AUTH-002
 * failure goes to the password error flow, and any other failure becomes a message in
 * errorSaveDevice. clearPassword lets the screen ask for the input field to be emptied.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.repository.auth.RenewalBioMetricsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RenewalBioTokenViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val repo: RenewalBioMetricsRepository by inject()

    private val _passwordError = MutableStateFlow<String?>(null)
    val livePasswordError: StateFlow<String?>
        get() = _passwordError

    val loading = MutableLiveData<Boolean>()
    val isSuccessFull = MutableLiveData<Boolean>()
    val eventClearPassword = MutableLiveData<Unit>()
    val errorSaveDevice = SingleLiveEvent<String>()

    init {
        // Gives the one-shot error event an empty message before any renewal attempt.
        errorSaveDevice.value = ""
    }

    fun clearPassword() {
        eventClearPassword.postValue(Unit)
    }

    fun renewalBioMetrics(password: String) {
        viewModelScope.launch {
            with(this@RenewalBioTokenViewModel) {
                loading.value = true
                val response = repo.renewalBioMetrics(password)
                if (response.isFailure()) {
                    val error = (response.exception as? GeneralException)?.generalError
                    // error is non-null inside both status branches, because a null error never
                    // equals a string literal here, so the !! below cannot throw.
                    if (error?.status == "AUTH-002") {
                        _passwordError.value = error!!.motivation
                    } else if (error?.status == "AUTH-001") {
                        // For AUTH-001 the server's motivation text is shown, and a local string
                        // is used when that text is null.
                        errorSaveDevice.value = error!!.motivation ?: context.getString(R.string.pw_non_corretta)
                    } else {
                        errorSaveDevice.value = context.getString(R.string.errore_generico)
                    }
                } else {
                    // Holds the repository's own success flag rather than a constant true.
                    isSuccessFull.value = response.isSuccess()
                }
                loading.value = false
            }
        }
    }
}
