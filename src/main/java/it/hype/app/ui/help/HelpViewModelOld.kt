/*
 * Builds the help screen's state for a Compose UI by fetching help contacts and a support link
 * from the repository, then parsing help questions from a remote config JSON string, then starting
 * to watch for in-app updates. Results go into Compose state properties the UI reads.
 * liveDataLoading wraps the two fetches, and liveDataError is set only when the CMS request fails.
 */
package it.hype.app.ui.help

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import it.hype.app.model.firebase.storage.HelpQuestions
import it.hype.app.model.firebase.storage.Info
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.help.HelpBean
import it.hype.core.model.vo.help.HelpItemBean
import it.hype.core.repository.help.HelpRepository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpViewModelOld: ViewModel(), KoinComponent {

    private val repo: HelpRepository by inject()

    var list by mutableStateOf(listOf<HelpItemBean>())
    var listQuestions by mutableStateOf(listOf<Info>())
    var link by mutableStateOf("")
    var argumentsLink by mutableStateOf("")
    var isToUpdate by mutableStateOf(false)
    var liveDataError by mutableStateOf(false)
    var liveDataLoading by mutableStateOf(false)
    val context: Context by inject()
    val gson: Gson by inject()

    init {
        viewModelScope.launch {
            liveDataLoading = true
            getListArticles()
            getHelpQuestions()
            // This launches its own child coroutine, so liveDataLoading is cleared without waiting
            // for update values, and collection keeps running until viewModelScope is cancelled.
            checkInAppUpdate(context)
            liveDataLoading = false
        }
    }

    // Keeps isToUpdate in sync with the in-app update flow
    private fun checkInAppUpdate(context: Context) {
        viewModelScope.launch {
            isToUpdate(context, this).collect { isToUpdate = it }
        }
    }

    private suspend fun getHelpQuestions() {
        coroutineScope {
            val rvStr = RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.HELP_QUESTIONS)
            // Any parse failure gives a null model, which leaves an empty question list and an
            // empty argumentsLink.
            val model = try {
                gson.fromJson(rvStr, HelpQuestions::class.java)
            } catch (e: Throwable) {
                null
            }
            val list = mutableListOf<Info>()

            // Only non-null entries are added, in the order info1 to info3, so the list holds zero
            // to three items.
            model?.info1?.let { list.add(it) }
            model?.info2?.let { list.add(it) }
            model?.info3?.let { list.add(it) }
            listQuestions = list.toList()
            argumentsLink = model?.argumentsLink ?: ""
        }
    }

    private suspend fun getListArticles() {
        coroutineScope {
            val response = repo.getCmsJson("help")
            if (response.isSuccess()) {
                // A successful response with null data still resets list and link to empty values
                // rather than flagging an error.
                val responseSuccess = response.data as HelpBean?
                list = responseSuccess?.contacts ?: listOf()
                link = responseSuccess?.supportLink ?: ""
            } else {
                // On failure, list and link keep whatever values they held before.
                liveDataError = true
            }
        }
    }
}
