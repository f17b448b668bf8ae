/*
 * Fetches the user profile once, when the view model is created, and posts it to the event that
 * the QR code screen observes.
 */
package it.hype.app.ui.p2p.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.repository.UserRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QrCodeGeneratorViewModel : ViewModel(), KoinComponent {

    private val userRepository: UserRepository by inject()
    val userInfoLiveData = SingleLiveEvent<UserProfileBean>()

    /**
     * Runs once per view model instance, so a fragment recreated within the same owner gets the
     * existing event instead of a new fetch.
     */
    init {
        viewModelScope.launch {
            userInfoLiveData.postValue(userRepository.getUserProfile(false))
        }
    }
}
