package it.hype.app.fragments

import it.hype.core.model.vo.UserProfileBean
import it.hype.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Coroutine work of the Java BuyOn screens: loads the user profile and hands it, or null when it
 * can't be had, to a callback on the main thread. [dispose] drops any load still running.
 */
class BuyOnCoroutineHelper : KoinComponent {

    private val userRepository: UserRepository by inject()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun collectUserProfile(onProfile: (UserProfileBean?) -> Unit) {
        scope.launch { onProfile(userRepository.getUserProfile()) }
    }

    fun dispose() {
        scope.cancel()
    }
}
