/*
 * Builds a queue of messages (disclaimers, walkthroughs, new walkthroughs and a CRM bottom sheet)
 * that the screen observes and consumes from the head. loadAllMessages empties the current queue
 * and refills it in a fixed order. getDisclaimer, getWalkthrough and loadNewWalkthrough append to
 * whatever queue is current. pollAndUpdateMessageQueue drops the head. All of them change the same
 * Queue instance in place and repost it through messagesLiveData. The questionnaire expiration
 * date is cached in the SavedStateHandle once parsed, so later checks skip the profile request.
 */
package it.hype.app.ui.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.app.ui.newwalkthrough.NewWalkthroughState
import it.hype.app.ui.newwalkthrough.getWalkthroughCmsKeyFrom
import it.hype.app.ui.newwalkthrough.toEntity
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.model.util.isNotNullNorEmpty
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import it.hype.core.repository.profile.ProfileRepository
import it.hype.core.repository.walkthrough.WalkThroughRepository
import it.hype.core.repository.wolf.WolfRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagesViewModel(
    private val state: SavedStateHandle,
) : ViewModel(), KoinComponent {
    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"
        private const val EXPIRATION_DATE = "EXPIRATION_DATE"
    }

    private var crmInitialized: Boolean = false

    private val profileRepository: ProfileRepository by inject()
    private val wolfRepository: WolfRepository by inject()
    private val walkThroughRepository: WalkThroughRepository by inject()
    private val newWalkthroughRepository: NewWalkthroughRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()
    private val crmManager: CrmManager by inject()

    val messagesLiveData: SingleLiveEvent<Queue<Message>> = SingleLiveEvent<Queue<Message>>()
    val remoteDialogErrorLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Builds the CRM contents list as soon as the view model exists, storing the returned flag in
     * crmInitialized.
     */
    init {
        viewModelScope.launch {
            crmInitialized = crmManager.createCrmContentsList()
        }
    }

    /**
     * Yields null when there is no dashboard bottom sheet or it was already shown this session. A
     * sheet with qarExpired == false always shows. One with qarExpired == true shows only if the
     * expiration date has passed, for example one that expired yesterday. A null qarExpired never
     * shows.
     */
    private suspend fun getCrmBottomSheet(): BottomSheetAlertRemoteConfig? =
        crmManager.getCrmDashboardBottomSheet()
            ?.takeUnless { crmManager.isDashboardBottomsSheetShownInThisSession() }
            ?.let { crmContent ->
                val expirationDate = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                    // Loaded off the main thread because it may go to the profile repository.
                    getExpirationDate()
                }
                val showSheet = when {
                    crmContent.qarExpired == false -> true
                    crmContent.qarExpired == true && expirationDate?.before(Date()) == true -> true
                    else -> false
                }
                if (showSheet) {
                    // Marked as shown before returning, so a later loadAllMessages in the same
                    // session gets null from the session check.
                    crmManager.setDashboardBottomSheetShown(true)
                    BottomSheetAlertRemoteConfig(crmContent)
                } else {
                    null
                }
            }

    private suspend fun getCrmDisclaimer(): DisclaimerPage? =
        crmManager.getCrmDashboardDisclaimers()
            ?.takeIf { it.isNotEmpty() }
            ?.let { crmContent ->
                val expirationDate = viewModelScope.async { getExpirationDate() }.await()
                // The last matching disclaimer wins
                var disclaimerPage: DisclaimerPage? = null
                // The shown flag for the dashboard event is re-read on every pass. Whether later
                // beans are still checked therefore depends on what the earlier
                // setGenericDisclaimerShown calls stored.
                for (bean in crmContent) {
                    val event = CrmGenericDisclaimerEvent.DASHBOARD_EVENT
                    val canContinue = !crmManager.isGenericDisclaimerShown(event)
                    when {
                        !canContinue ->
                            continue

                        //Qar non firmato - questionario scaduto
                        bean.qarExpired == true && expirationDate?.before(Date()) == true -> {
                            crmManager.setGenericDisclaimerShown(event)
                            disclaimerPage = bean.toDisclaimerPage()
                        }

                        //Dispositivo senza notifiche
                        bean.enablePush == true && !DeviceInfoManager.areNotificationsEnabled() -> {
                            crmManager.setGenericDisclaimerShown(event)
                            disclaimerPage = bean.toDisclaimerPage()
                        }

                        // Needs both flags to be explicitly false. Beans with null flags fall
                        // through to the else branch.
                        bean.enablePush == false && bean.qarExpired == false -> {
                            crmManager.setGenericDisclaimerShown(event)
                            disclaimerPage = bean.toDisclaimerPage()
                        }

                        else ->
                            crmManager.setGenericDisclaimerShown(event, false)
                    }
                }
                disclaimerPage
            }

    /**
     * The saved-state value comes first. On a miss, the questionnaire date string is parsed with
     * the day/month/four-digit-year pattern. A null body or a null date yields null and caches
     * nothing, so the next call fetches again. A parse failure throws out of this function.
     */
    private suspend fun getExpirationDate(): Date? =
        state.get<Date?>(EXPIRATION_DATE)
            ?: profileRepository
                .getQuestionnaireInfo()
                .body()
                ?.expirationDate
                ?.let(SimpleDateFormat(DATE_FORMAT)::parse)
                ?.also { state[EXPIRATION_DATE] = it }

    private suspend fun getNewWalkthrough(): NewWalkthroughState? =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // If the account level or the wolf service lookup fails, no key can be built and no
            // new walkthrough message is queued.
            val cmsKey = runCatching {
                getWalkthroughCmsKeyFrom(
                    enumAccountType = AuthHelper.getUserLevel(),
                    wolfServiceStatus = wolfRepository.getWolfServiceDetails().status,
                )
            }.getOrNull() ?: return@withContext null

            val newWalkthrough = runCatching {
                newWalkthroughRepository
                    .getWalkthrough(cmsKey)
                    ?.body()
                    ?.toEntity()
            }.getOrNull()

            // A walkthrough that fails to load or has no body still produces a message, in the
            // Shown state carrying the key.
            if (newWalkthrough != null) {
                NewWalkthroughState.NotShown(
                    key = cmsKey,
                    data = newWalkthrough,
                )
            } else {
                NewWalkthroughState.Shown(key = cmsKey)
            }
        }

    fun getDisclaimer(idDisclaimer: String?) {
        viewModelScope.launch {
            // A null id is sent as an empty string. Null data raises the error event instead of
            // queueing anything.
            disclaimerRepository.getDisclaimer(idDisclaimer ?: "")
                .data
                ?.let { disclaimerPages ->
                    (messagesLiveData.value ?: LinkedList()).apply {
                        add(Message.Disclaimer(disclaimerPages))
                    }.also { messagesLiveData.postValue(it) }
                } ?: run {
                remoteDialogErrorLiveData.postValue(true)
            }
        }
    }

    fun getWalkthrough(idWalkthrough: String?) {
        viewModelScope.launch {
            // Unlike disclaimers, an empty page list is also treated as an error.
            walkThroughRepository.getWT(idWalkthrough ?: "")
                .data
                ?.takeIf { it.isNotEmpty() }
                ?.let { wtPages ->
                    (messagesLiveData.value ?: LinkedList()).apply {
                        add(Message.WalkTrough(wtPages))
                    }.also { messagesLiveData.postValue(it) }
                } ?: run {
                remoteDialogErrorLiveData.postValue(true)
            }
        }
    }

    /**
     * True only when a queue has been posted and it still holds at least one message.
     */
    fun hasPendingQueue() = messagesLiveData.value.isNotNullNorEmpty()

    // Carica remote config e lista di messaggi di default se dispositivo e/o questionario non firmati
    fun loadAllMessages(hasNewWalkTroughPending: Boolean) {
        //Remove all queue
        messagesLiveData.value?.clear()
        (messagesLiveData.value ?: LinkedList()).also { initialQueue ->
            viewModelScope.launch {
                // Adds in display order, head first: the CRM disclaimer, then the new walkthrough,
                // then the bottom sheet. With all three present the queue holds 3 messages.
                getCrmDisclaimer()?.also {
                    initialQueue.add(Message.Disclaimer(it))
                }
                if (hasNewWalkTroughPending) {
                    getNewWalkthrough()?.also { newWalkthrough ->
                        initialQueue.add(Message.NewWalkthrough(newWalkthrough))
                    }
                }
                getCrmBottomSheet()?.also {
                    initialQueue.add(Message.BottomSheet(it))
                }
                // An empty result is not posted, which avoids an empty emission for observers.
                if (initialQueue.isNotEmpty()) {
                    messagesLiveData.postValue(initialQueue)
                }
            }
        }
    }

    /**
     * Only successful loads queue a message. An exception is dropped without setting
     * remoteDialogErrorLiveData.
     */
    fun loadNewWalkthrough(cmsKey: NewWalkthroughKey) {
        viewModelScope.launch {
            runCatching {
                newWalkthroughRepository
                    .getWalkthrough(cmsKey)
                    ?.body()
                    ?.toEntity()
            }.onSuccess { newWalkthrough ->
                onNewWalkthroughLoaded(
                    cmsKey = cmsKey,
                    newWalkthrough = newWalkthrough,
                )
            }
        }
    }

    /**
     * A null walkthrough becomes the Shown state, matching what getNewWalkthrough does.
     */
    private fun onNewWalkthroughLoaded(cmsKey: NewWalkthroughKey, newWalkthrough: NewWalkthrough?) {
        val newWalkThroughState = if (newWalkthrough != null) {
            NewWalkthroughState.NotShown(cmsKey, newWalkthrough)
        } else NewWalkthroughState.Shown(cmsKey)

        val message = Message.NewWalkthrough(newWalkThroughState)
        val updatedQueue = (messagesLiveData.value ?: LinkedList()).apply {
            add(message)
        }
        messagesLiveData.postValue(updatedQueue)
    }

    /**
     * Removes the current head and reposts the same instance so observers move on to the next
     * message. Does nothing if no queue was ever posted.
     */
    fun pollAndUpdateMessageQueue() {
        messagesLiveData.value?.also {
            it.poll()
            messagesLiveData.postValue(it)
        }
    }
}
