/*
 * Exposes whether the new help screen should be shown. showNewHelp reads the SHOW_NEW_HELP remote
 * flag in a coroutine bound to the view model's lifetime and posts the result to liveShowNewHelp
 * for observers.
 */
package it.hype.app.ui.profile.plan

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class YourPlanViewModel : ViewModel() {

    val liveShowNewHelp = SingleLiveEvent<Boolean>()

    fun showNewHelp() {
        viewModelScope.launch {
            liveShowNewHelp.postValue(RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NEW_HELP))
        }
    }
}
