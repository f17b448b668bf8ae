/*
 * Drives the quick re-login screen: submitFast checks the entered password and calls
 * AuthHelper.fastLogin, while submitBio sends a bio token through AuthHelper.bioToken. Each submit
 * raises its own loading flag, and the matching handler lowers it again. On success the handler
 * posts the dashboard event; on failure it maps the returned code to one of the LiveData error
 * fields the view observes.
 */
package it.hype.app.ui.login.fast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.vo.auth.LoginSecondStepResult
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class FastLoginViewModel : ViewModel(), KoinComponent {

    /**
     * Holds a string resource id for the password field, or null once the input passes validation.
     */
    val livePasswordError = MutableLiveData<Int?>()
    /**
     * Set to Pair(1, motivation) on "AUTH-006" and cleared to null on "AUTH-001"; only the bio
     * path writes it.
     */
    val liveBioError = MutableLiveData<Pair<Int, String?>?>()
    /**
     * Both handlers set (false, true) for "AUTH-005" and (true, false) for any code they do not
     * list.
     */
    val liveGenericError = MutableLiveData<Pair<Boolean, Boolean>>()
    val liveSuspendAccountError = MutableLiveData<String?>()
    val liveWrongCredentialsError = MutableLiveData<String?>()
    val liveLoadingFastView = MutableLiveData<Boolean>()
    val liveLoadingBioView = MutableLiveData<Boolean>()
    /**
     * Posted with null on every successful login; observers only need the signal, not a value.
     */
    val eventGoToDashboard = SingleLiveEvent<Unit?>()

    private fun handleFastResponse(data: Resource<String>) {
        // Loading is lowered before branching, so it stops on both success and failure.
        liveLoadingFastView.postValue(false)
        if (data.isSuccess()) {
            eventGoToDashboard.postValue(null)
        } else {
            // Fast-login failures are matched on payload; a null or unlisted payload falls to the
            // else branch.
            when (data.payload) {
                "AUTH-001" -> {
                    liveWrongCredentialsError.value = data.motivation
                }
                "AUTH-002" -> {
                    liveSuspendAccountError.value = data.motivation
                }
                "AUTH-005" -> {
                    liveGenericError.value = Pair(false, true)
                }
                else -> liveGenericError.value = Pair(true, false)
            }
        }
    }

    private fun handleBioResponse(data: Resource<LoginSecondStepResult>, bioToken: String) {
        liveLoadingBioView.postValue(false)
        if (data.isSuccess()) {
            eventGoToDashboard.postValue(null)
        } else {
            // Bio failures are matched on error, not on payload as in handleFastResponse.
            when (data.error) {
                "AUTH-001" -> {
                    // On "AUTH-001" the saved bio token and flag are cleared before the errors are
                    // set.
                    AuthHelper.saveBioToken(null)
                    AuthHelper.saveBioFlag(false)
                    liveWrongCredentialsError.value = data.motivation
                    liveBioError.value = null
                }
                "AUTH-002" -> {
                    liveSuspendAccountError.value = data.motivation
                }
                "AUTH-006" -> {
                    liveBioError.value = Pair(1, data.motivation)
                }
                "AUTH-005" -> {
                    liveGenericError.value = Pair(false, true)
                }
                else -> liveGenericError.value = Pair(true, false)
            }
        }
    }

    fun submitFast(password: String?) {
        // Runs first and sets or clears livePasswordError as a side effect.
        val emailToSend = password.validateFastForm()
        // Loading is raised even for invalid input; the else branch then lowers it again, so a
        // blank password posts true and then false.
        liveLoadingFastView.postValue(true)
        if (emailToSend != null) {
            // viewModelScope runs on the main thread, so the handlers can set .value directly; the
            // job is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                val data = AuthHelper.fastLogin(emailToSend)
                handleFastResponse(data)
            }
        } else liveLoadingFastView.postValue(false)
    }

    fun submitBio(bioToken: String) {
        // The token is not checked here, so an empty string is sent as it is.
        liveLoadingBioView.postValue(true)
        viewModelScope.launch {
            val data = AuthHelper.bioToken(bioToken)
            handleBioResponse(data, bioToken)
        }
    }

    private fun String?.validateFastForm(): String? {
        return when {
            // Example: "   " is blank, so the resource id is set and null returned; " abc " passes
            // and is returned untrimmed.
            this == null || this.isBlank() -> {livePasswordError.value = R.string.inserisci_la_password; null}
            else -> {livePasswordError.value = null; this}
        }
    }
}
