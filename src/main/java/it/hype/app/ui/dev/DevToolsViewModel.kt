/*
 * Decides whether the dev link that opened DevToolsActivity is accepted and publishes the answer
 * through devLinkIsValid.
 */
package it.hype.app.ui.dev

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevToolsViewModel : ViewModel() {
    val devLinkIsValid = MutableLiveData<Boolean>()
    
    // The link must match the dev pattern and carry the expected password hash
    private suspend fun chooseAmbient(linkValue: String) = withContext(Dispatchers.IO) {
        val regex = Regex("^(https://hypedev\\?)(psw=).{7,}")
        val isDevLinkValid = linkValue.matches(regex)
        
        isDevLinkValid && linkValue.split("=")[1].hashCode() == 1381741423
    }
    
    fun checkDevLinkValidity(intent: Intent) {
        viewModelScope.launch {
            // An intent with no data becomes an empty string, which fails the pattern and posts
            // false.
            val linkValue = intent.dataString ?: ""
            devLinkIsValid.value = chooseAmbient(linkValue)
        }
    }
}
