/*
 * Backs the help screen with Compose state. On creation it starts separate coroutines that load
 * the contact list, the highlighted articles and the help questions from remote config, each
 * writing its own state property, and it keeps the loading flag set until those three finish. A
 * separate in-app update check keeps updating isToUpdate without holding the loading flag. A
 * failed repository call sets the shared error flag, while an unreadable questions payload only
 * leaves the questions empty. The chatbot walkthrough is fetched on demand and sent as a one-shot
 * event.
 */
package it.hype.app.ui.help

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.model.firebase.storage.HelpQuestions
import it.hype.app.model.firebase.storage.Info
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.app.ui.newwalkthrough.toEntity
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.help.ContactType
import it.hype.core.model.vo.help.HelpArticle
import it.hype.core.model.vo.help.HelpItemBean
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.help.HelpRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpViewModel: ViewModel(), KoinComponent {


    /********************************************
     ********************************************
     ************ Live Data Managing ************
     ********************************************
     ********************************************/

    /*
     * Declare liveData
     */
    var list by mutableStateOf<List<HelpItemBean>>(emptyList())
    var listQuestions by mutableStateOf<List<Info>>(emptyList())
    var highlightedArticles by mutableStateOf<List<HelpArticle>>(emptyList())
    var link by mutableStateOf("")
    var argumentsLink by mutableStateOf("")
    var isToUpdate by mutableStateOf<Boolean>(false)
    /**
     * Set to true when either repository loader fails; nothing in this class sets it back to
     * false.
     */
    var liveDataError by mutableStateOf(false)
    /**
     * True only while init waits for the three loaders it started.
     */
    var liveDataLoading by mutableStateOf(false)
    var chatBotBetaBadge by mutableStateOf<CrmGenericBean?>(null)
    val walkthrough = SingleLiveEvent<NewWalkthrough?>()

    /********************************************
     ********************************************
     ************ Dependency Injection **********
     ********************************************
     ********************************************/

    /*
     * Injecting repository
     */
    private val repo: HelpRepository by inject()
    private val newWalkthroughRepository: NewWalkthroughRepository by inject()

    /**
     * Injecting CRM
     */
    private val crmManager: CrmManager by inject()

    /**
     * Koin resolves this on first use, which is the update check started from init.
     */
    private val context: Context by inject()
    private val gson: Gson by inject()

    init {
        /*
         * Loading articles
         */
        viewModelScope.launch {
            // Each call below only launches its own coroutine and returns at once, so loading is
            // set back to false only after the loading coroutines they started have completed.
            liveDataLoading = true
            // This snapshot already holds the init coroutine itself, so the filter below leaves it
            // out; joining it would make the coroutine wait on its own completion forever.
            val runningJobs = viewModelScope.coroutineContext.job.children.toSet()
            getListArticles()
            getHighlightedHelpArticles()
            getHelpQuestions()
            val loadingJobs = viewModelScope.coroutineContext.job.children.filter { it !in runningJobs }.toList()
            // This check is launched after the loading jobs were captured, so it is not among the
            // jobs joined below.
            checkInAppUpdate(context)
            loadingJobs.joinAll()
            liveDataLoading = false
        }
    }

    private fun checkInAppUpdate(context: Context) {
        viewModelScope.launch {
            // Each emitted value replaces the state, so the flag tracks the latest result for as
            // long as the flow keeps emitting.
            isToUpdate(context, this).collect {
                isToUpdate = it
            }
        }
    }

    private fun getHelpQuestions() {
        viewModelScope.launch {
            val longString = RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.HELP_QUESTIONS)
            runCatching {
                // Any exception thrown while parsing becomes null, which leaves the questions
                // empty and argumentsLink blank instead of failing the coroutine.
                gson.fromJson(longString, HelpQuestions::class.java)
            }.getOrNull().let { data ->
                listQuestions = buildList {
                    // Null entries are skipped and order is kept, so with info2 missing the list
                    // is [info1, info3], and it never holds more than three items.
                    data?.info1?.let { add(it) }
                    data?.info2?.let { add(it) }
                    data?.info3?.let { add(it) }
                }.toList()
                argumentsLink = data?.argumentsLink ?: ""
            }
        }
    }

    /**
     * Getting highlighted Articles
     */
    private fun getHighlightedHelpArticles() {
        viewModelScope.launch {
            repo.getHighlightedHelpArticles().run {
                if (this.isSuccessful)
                    // A successful response with no body or no highlights gives an empty list, not
                    // an error.
                    highlightedArticles = body()?.highlights ?: emptyList()
                else {
                    liveDataError = true
                }
            }
        }
    }

    /**
     * List
     */
    private fun getListArticles() {
        // The badge stays null when the CRM returns no badges or none has the chatbot-beta
        // location name.
        viewModelScope.launch {

            // CRM implementation
            chatBotBetaBadge = crmManager.getCrmPromoBadges()?.find { it.location == CrmPromoBannerLocation.GO_TO_CHATBOT_BETA.name }

            /*
             * FAKE Implementation
             */
            if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_AI_BETA)) {
                // Added before the CMS contacts, so this chatbot entry comes first; its id is a
                // random whole number from 50 to 100 inclusive, written as text.
                list = list + HelpItemBean(
                    (50..100).random().toString(),
                    ContactType.CHATBOT,
                    "",
                    "Chat",
                    "e9b2",
                    "Operatori: lun-ven dalle 10 alle 18, sab-dom dalle 10 alle 16"
                )
            }

            (repo.getCmsJson("help"))
                .run {
                    if (isSuccess()){
                        // Appending builds a new list that keeps any chatbot entry ahead of the
                        // CMS contacts and assigns it to the state.
                        list = list + (this.data?.contacts as List<HelpItemBean>)

                        // On failure the link keeps its previous value; on success without a
                        // support link it becomes empty.
                        link = this.data?.supportLink.orEmpty()
                    }
                    else
                        liveDataError = true
                }
        }
    }

    /**
     * Get Chatbot walkthrough
     */
    fun getChatbotWalkthrough(key: NewWalkthroughKey) = viewModelScope.launch {
        // Any exception or missing body yields null, which is still posted; viewModelScope runs
        // this on the main dispatcher, where setting value is allowed.
        walkthrough.value = runCatching {
            newWalkthroughRepository.getWalkthrough(key)?.body()?.toEntity()
        }.getOrNull()
    }

}
