/*
 * Runs one three-minute inactivity countdown that, on expiry, emits an event to every subscriber,
 * which sets the auth state to unauthenticated and runs its optional action. startTimer logs the
 * time through the repository and restarts the countdown. The shared flow has no replay, so an
 * expiry with no active subscriber is dropped.
 */
package it.hype.core.utils

import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.repository.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SessionTimer: KoinComponent {
    private var timerJob: Job? = null
    private val _timerEvent = MutableSharedFlow<Unit>()

    /**
     * 3 × 60 × 1000 = 180000 ms.
     */
    private const val MAX_TIME = 3L * 60L * 1000L // minutes * seconds * millis

    private val sessionRepository: SessionRepository by inject()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main runs the collect
     * actions on the main thread.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    private fun setCountDownTimer() {
        timerJob = coroutineScope.launch {
            delay(timeMillis = MAX_TIME)
            _timerEvent.emit(Unit)
        }
    }

    fun startTimer() {
        sessionRepository.logTimeNow()
        // Cancelling first leaves only one pending countdown, so an earlier start cannot fire
        // later.
        timerJob?.cancel()
        setCountDownTimer()
    }

    /**
     * The collector runs until the returned Job is cancelled, and repeated calls add collectors
     * that each react to every expiry.
     */
    fun subscribe(action: (() -> Unit)? = null) = coroutineScope.launch {
        _timerEvent.collect {
            AuthHelper.emitAuthState(AuthenticationState.UNAUTHENTICATED)
            action?.invoke()
        }
    }

}
