/*
 * Keeps a page URL in the SavedStateHandle under "currentUrl" and publishes it through urlEvent.
 */
package it.hype.app.ui.mmh

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class ScaWebViewModel(private val state: SavedStateHandle) : ViewModel() {

    val urlEvent = MutableLiveData<String>()

    fun loadInitialUrl(url: String) {
        // The first call stores the passed URL. Later calls repost whatever saveURl last stored
        // and ignore their argument.
        if (state.get<String>("currentUrl") == null) saveURl(url)
        urlEvent.postValue(state.get<String>("currentUrl"))
    }

    fun saveURl(url: String) {
        state.set("currentUrl", url)
    }
}
