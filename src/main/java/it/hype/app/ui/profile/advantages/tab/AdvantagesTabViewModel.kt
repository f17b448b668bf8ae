/*
 * Reads the SHOW_NEW_HELP remote flag inside a coroutine and delivers it once through
 * liveShowNewHelp; nothing is emitted until showNewHelp is called.
 */
package it.hype.app.ui.profile.advantages.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import kotlinx.coroutines.launch

class AdvantagesTabViewModel: ViewModel() {
    val liveShowNewHelp = SingleLiveEvent<Boolean>()

    fun showNewHelp() {
        viewModelScope.launch {
            liveShowNewHelp.postValue(
              RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NEW_HELP)
            )
        }
    }
}
