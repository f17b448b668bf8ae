/*
 * Fetches a debug OTP outside production and republishes it on a shared flow. getDebugOtp emits a
 * loading Resource when collection starts, then passes on each non-null Resource from the
 * repository.
 */
package it.hype.app.ui.login.strong

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.repository.auth.AuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OtpDebugViewModel : ViewModel(), KoinComponent {

    private val repo: AuthRepository by inject()

    /**
     * Created with no replay, so a collector that subscribes after an emission misses it.
     */
    private val _otpState = MutableSharedFlow<Resource<String>>()
    val otpState: SharedFlow<Resource<String>> = _otpState

    fun getDebugOtp() {
        // In production the call returns without emitting anything.
        if (!UrlEnvironment.isNotProduction()) return

        viewModelScope.launch {
            repo.getDebugOtp()
                .onStart { _otpState.emit(Resource.loading()) }
                .collect { if (it != null) _otpState.emit(it) }
        }
    }

}
