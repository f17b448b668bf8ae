/*
 * Builds the registration URL from a remote-config template and hands it, with a loading flag, to
 * observers through two SingleLiveEvent fields. getRegisterUrl fills theme, device, content and
 * identity placeholders on the main coroutine scope, then publishes the result; warmRemoteConfig
 * runs the same remote lookup and discards the value.
 */
package it.hype.app.ui.login.firstpage

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.components.queryStringTheme
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.generics.auth.AuthHelper
import kotlinx.coroutines.launch

class LoginFirstPageViewModel : ViewModel() {

    val liveLoading = SingleLiveEvent<Boolean>()
    val liveRegisterUrl = SingleLiveEvent<String>()

    fun getRegisterUrl(activity: Activity) {
        viewModelScope.launch {
            liveLoading.value = true
            val queryTheme = queryStringTheme(activity)
            val queryDevice = "Android"
            val context = "app_Android_acquisition"
            // Kotlin's String.replace swaps every literal occurrence, and a placeholder missing
            // from the template leaves it unchanged, so a template "a=<utm_medium>&b=<utm_medium>"
            // becomes "a=Android&b=Android".
            var registerUrl = RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.REGISTER_URL)
                .replace("<theme>", queryTheme)
                .replace("<utm_medium>", queryDevice)
                .replace("<utm_content>", context)

            registerUrl = registerUrl.replace("<idMixpanel>", AuthHelper.idMergeAlias)
            registerUrl = registerUrl.replace("<idCrm>", AuthHelper.pushToken)

            // The URL is posted before loading is cleared, so an observer that reacts to loading
            // going false already has the URL.
            liveRegisterUrl.value = registerUrl
            liveLoading.value = false
        }
    }

    fun warmRemoteConfig() {
        // Fetch in background and ignore result
        viewModelScope.launch {
            RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.REGISTER_URL)
        }
    }
}
