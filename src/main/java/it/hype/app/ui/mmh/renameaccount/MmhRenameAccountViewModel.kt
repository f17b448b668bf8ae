/*
 * Renames an account through the injected repository inside viewModelScope. liveLoading is set to
 * true before the call and back to false after it, and liveResult receives the repository's
 * Boolean outcome.
 */
package it.hype.app.ui.mmh.renameaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.launch
import org.apache.commons.text.StringEscapeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Changes the account name.
 */
class MmhRenameAccountViewModel : ViewModel(), KoinComponent {

    private val repo: MmhRepository by inject()
    val liveResult = MutableLiveData<Boolean>()
    val liveLoading = MutableLiveData<Boolean>()

    /**
     * Used to change the account name.
     *
     * @param url Account identifier.
     * @param newName The new name.
     */
    fun renameAccount(url: String, newName: String) {
        viewModelScope.launch {
            liveLoading.value = true
            // escapeJava turns quotes, backslashes and control or non-ASCII characters into Java
            // escape sequences, so a"b is sent as a\"b.
            val result = repo.renameAccount(url, StringEscapeUtils.escapeJava(newName))
            liveResult.value = result
            liveLoading.value = false
        }
    }
}
