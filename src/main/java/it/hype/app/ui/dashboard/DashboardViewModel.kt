/*
 * Drives a dashboard screen: it loads balance, movements, statistics, CRM cards and banners and
 * Wolf hints in parallel and publishes each result through its own LiveData. A SavedStateHandle
 * caches the balance, statistics, questionnaire expiration date and blur flag, so repeated loads
 * return the cached values until updateBalance clears the balance. The init block builds the CRM
 * contents list and then, if the remote flag allows, follows the notification bell for the
 * ViewModel's lifetime. loadData raises every loader flag through startLoaders and lowers them
 * once results arrive. The blur flag decides whether cached balance and statistics reach the UI
 * and is mirrored into the repository's data-visible setting.
 */
package it.hype.app.ui.dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.components.dls.CardInfo
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.ui.wolf.hint.WolfHintState
import it.hype.app.ui.wolf.hint.toWolfHintState
import com.squareup.picasso.Picasso
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.crm.getCardInfoFromCrm
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.dashboard.AlertBannerInfo
import it.hype.core.model.vo.dashboard.CreditBoostBadge
import it.hype.core.model.vo.dashboard.PrettyBalance
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.p2p.HypeAliasGroup
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.model.vo.statistics.TotalStatsBundle
import it.hype.core.model.vo.wolf.WolfServiceStatus
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.dashboard.SessionBalance
import it.hype.core.repository.notification.NotificationRepository
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.repository.profile.ProfileRepository
import it.hype.core.repository.wolf.WolfRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Every repository and the Context are resolved lazily through Koin's inject, so each is created
 * on first use rather than at construction.
 */
class DashboardViewModel(internal val state: SavedStateHandle) : ViewModel(), KoinComponent {

    val swipeRefreshLiveData = SingleLiveEvent<Boolean>()
    val isEmptyStateLiveData = SingleLiveEvent<Boolean>()
    val isNotificationServiceAvailableLiveData = SingleLiveEvent<Boolean>()
    val hasNotificationLiveData = SingleLiveEvent<Boolean>()
    val balanceLiveData = MutableLiveData<PrettyBalance?>()
    val blurLiveData = MutableLiveData<Boolean?>()
    val alertBannerInfoLiveData = SingleLiveEvent<List<AlertBannerInfo>?>()
    val remoteCardsLoaderLiveData = SingleLiveEvent<Boolean>()
    val remoteCardsLiveData = SingleLiveEvent<List<CardInfo>?>()
    val statisticsLoaderLiveData = SingleLiveEvent<Boolean?>()
    val statisticsLiveData = SingleLiveEvent<TotalStatsBundle>()
    val lastMovementsLoaderLiveData = SingleLiveEvent<Boolean>()
    val lastMovementsLiveData = SingleLiveEvent<List<MovementElementV2>>()
    val toSendSectionLiveData = SingleLiveEvent<Boolean>()
    val futureMovementsLiveData = SingleLiveEvent<List<MovementElementV2>>()
    /**
     * Holds the result of the createCrmContentsList call made in init.
     */
    internal var crmInitialized = false
    val creditBoostLiveData = SingleLiveEvent<CreditBoostBadge?>()
    val profileImageBitmapLiveData = SingleLiveEvent<Bitmap?>()
    val balanceAvailabilityLoaderLiveData = SingleLiveEvent<Boolean>()
    val wolfHintStateLiveData = SingleLiveEvent<WolfHintState?>()

    private val availableRepository: AvailableServiceRepository by inject()
    internal val dashboardRepository: DashboardRepository by inject()
    internal val userRepository: UserRepository by inject()
    private val profileRepository: ProfileRepository by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val wolfRepository: WolfRepository by inject()

    private val crmManager: CrmManager by inject()
    internal val context: Context by inject()

    /**
     * CRM list creation runs first, so bell collection starts only after it returns; with the
     * notification center enabled, collect suspends for as long as viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            crmInitialized = crmManager.createCrmContentsList()
            if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NOTIFICATION_CENTER)) {
                notificationRepository.getBellUpdateFlow().collect { newValue ->
                    hasNotificationLiveData.postValue(newValue)
                }
            } else {
                hasNotificationLiveData.postValue(false)
            }
        }
    }

    /**
     * Returns the cached date if present, otherwise fetches the questionnaire info and parses its
     * expiration string as day/month/year; a missing body or an unparsable string yields null,
     * which is not cached, so the next call fetches again.
     */
    internal suspend fun getExpirationDate(): Date? {
        state.get<Date>(EXPIRATION_DATE)?.let { return it }

        return profileRepository.getQuestionnaireInfo().body()?.expirationDate
            ?.let { runCatching { SimpleDateFormat(DATE_FORMAT).parse(it) }.getOrNull() }
            ?.also { state[EXPIRATION_DATE] = it }
    }

    /**
     * Returns the cached balance if present; a repository failure is logged and gives null, and a
     * null balance also gives null, neither cached. A fresh balance equal to the session one (or
     * the first one seen) is simply stored; for example, session 100 and fresh 80 instead triggers
     * a CRM re-download before storing 80.
     */
    internal suspend fun getPrettyBalance(): PrettyBalance? {
        state.get<PrettyBalance>(BALANCE)?.let { return it }

        val result = dashboardRepository.getBalance()
        val throwable = result.exceptionOrNull()

        if (throwable != null) {
            Timber.d(throwable)
            return null
        } else {
            val balance = result.getOrThrow() ?: return null

            // have CRM data changed?
            return if (SessionBalance.getSaldo() == null || SessionBalance.getSaldo()?.balance == balance.balance) {
                SessionBalance.setSaldo(balance)

                PrettyBalance.get(balance).also {
                    state[BALANCE] = it
                }
            } else {
                // re-download the CRM contents immediately
                crmManager.downloadNewCrmVersion()
                crmManager.createCrmContentsList()
                // loadCrmContent only launches a coroutine, so this method returns the balance
                // before the refreshed cards and banners are emitted.
                loadCrmContent()
                SessionBalance.setSaldo(balance)

                PrettyBalance.get(balance).also {
                    state[BALANCE] = it
                }
            }
        }
    }

    /**
     * Same cache-then-fetch pattern as getPrettyBalance: failures are logged, return null and are
     * not cached, so a later call retries.
     */
    internal suspend fun getTotalStats(): TotalStatsBundle? {
        state.get<TotalStatsBundle>(STATS)?.let { return it }

        val result = dashboardRepository.getStatisticsTotal()
        val throwable = result.exceptionOrNull()

        return if (throwable != null) {
            Timber.d(throwable)
            null
        } else {
            // getOrThrow cannot throw here because the exception case was handled above.
            result.getOrThrow().also {
                state[STATS] = it
            }
        }
    }

    /**
     * Runs on the IO dispatcher and starts the expiration-date lookup concurrently while the
     * banner list is read.
     */
    private suspend fun getCrmDashboardBanners(): List<AlertBannerInfo>? =
        withContext(Dispatchers.IO) {
            val expirationDate = async { getExpirationDate() }
            val dashboardBanners = crmManager.getCrmDashboardBannersList()

            // Returning null rather than an empty list makes loadCrmContent leave the banner
            // LiveData untouched. Otherwise the push filter keeps a banner when enablePush is
            // false, keeps it when enablePush is true only if device notifications are off, and
            // drops it when enablePush is null.
            if (dashboardBanners.isEmpty()) {
                // no banner enabled
                return@withContext null
            }

            // apply filters for push and QAR
            dashboardBanners.filterNot { crmGenericBean ->
                crmGenericBean.enablePush != false &&
                        (crmGenericBean.enablePush != true ||
                                DeviceInfoManager.areNotificationsEnabled())
            }.map { it to expirationDate.await() }
                .filterNot { pair ->
                    val contents = pair.first
                    val expirationDate = pair.second

                    // A banner is dropped only when it is marked QAR-expired and the expiration
                    // date lies in the future; a null date, from a failed fetch or parse, keeps
                    // it. await is called per banner but returns the same value each time.
                    contents.qarExpired == true &&
                            expirationDate != null &&
                            expirationDate.after(Date())
                }.map { AlertBannerInfo(it.first) }
        }

    /**
     * Each card's position in the CRM list picks its remote-config slot, so the first card maps to
     * cardFromPosition(0).
     */
    private fun getCrmDashboardCards(): List<CardInfo> =
        crmManager.getCrmDashboardCardsList().mapIndexed { index, crmGenericBean ->
            getCardInfoFromCrm(
                crmGenericBean,
                RemoteConfigPage.cardFromPosition(index)
            )
        }

    /**
     * Once the empty state is shown, neither the cards nor the cards loader flag are updated.
     */
    private fun onDashboardCardsLoaded(cardInfoList: List<CardInfo>?) {
        if (isEmptyStateLiveData.value == true) return

        remoteCardsLiveData.value = cardInfoList
        remoteCardsLoaderLiveData.value = false
    }

    /**
     * Empty only when the balance is known, zero and there are no movements; a null balance, as
     * after a failed fetch, never counts as empty.
     */
    internal fun isEmptyState(
        balance: PrettyBalance?,
        lastMovements: List<MovementElementV2>
    ): Boolean = balance != null && balance.isZero && lastMovements.isEmpty()

    /**
     * Returns the launched Job at once, so the async wrapping it in loadData completes without
     * waiting for the cards and banners.
     */
    internal fun loadCrmContent() = viewModelScope.launch {
        onDashboardCardsLoaded(getCrmDashboardCards())
        getCrmDashboardBanners()?.let { alertBannerInfoLiveData.value = it }
    }

    /**
     * Emits Loading, then Hidden if the Wolf service is unavailable or its details fail or carry
     * no status. When called from loadData this runs before isEmptyStateLiveData is set, so
     * isEmpty reflects the previous load.
     */
    internal suspend fun loadWolfHints(forceUpdate: Boolean) {
        wolfHintStateLiveData.value = WolfHintState.Loading

        if (!availableRepository.checkServices(EnumAvailableServices.WOLF)) {
            wolfHintStateLiveData.value = WolfHintState.Hidden
            return
        }

        // Any exception from the details call is caught and turned into a null status below.
        val result = runCatching {
            wolfRepository.getWolfServiceDetails(forceUpdate).status
        }

        val status = result.getOrNull()
        if (status == null) {
            wolfHintStateLiveData.value = WolfHintState.Hidden
            return
        }

        // Only SUSPENDED and INACTIVE read a stored preference; every other status is passed as
        // not closeable.
        val showHint = when (status) {
            WolfServiceStatus.SUSPENDED -> wolfRepository.getShowSuspendedHint()
            WolfServiceStatus.INACTIVE -> wolfRepository.getShowInactiveHint()
            else -> false
        }

        wolfHintStateLiveData.value = status.toWolfHintState(
            closeable = showHint,
            isEmpty = isEmptyStateLiveData.value == true
        )
    }

    /**
     * loadData later lowers the statistics, movements and balance flags; the cards flag is lowered
     * in onDashboardCardsLoaded and the Wolf state is replaced by loadWolfHints.
     */
    internal fun startLoaders() {
        statisticsLoaderLiveData.value = true
        lastMovementsLoaderLiveData.value = true
        balanceAvailabilityLoaderLiveData.value = true
        remoteCardsLoaderLiveData.value = true
        wolfHintStateLiveData.value = WolfHintState.Loading
    }

    /**
     * A missing BLUR_STATE counts as false, so the first call blurs. On unblurring the cached
     * balance and statistics are emitted, which are null if nothing was loaded yet.
     */
    fun changeWinkState() = viewModelScope.launch {
        val newBlurState = !(state.get<Boolean>(BLUR_STATE) ?: false)
        state[BLUR_STATE] = newBlurState
        blurLiveData.value = newBlurState

        val dataIsVisible = !newBlurState

        if (dataIsVisible) {
            val balance = state.get<PrettyBalance?>(BALANCE)
            val stats = state.get<TotalStatsBundle?>(STATS)

            // values are cached, emit them now
            balanceLiveData.value = balance
            statisticsLiveData.value = stats
        }

        // save the visibility state globally
        dashboardRepository.setDataVisible(dataIsVisible)
    }

    /**
     * The bell value comes from the repository only when the notification center is enabled; the
     * availability flag is emitted either way.
     */
    fun checkNotificationAvailable() = viewModelScope.launch {
        val isAvailable = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NOTIFICATION_CENTER)

        if (isAvailable) {
            hasNotificationLiveData.value = dashboardRepository.isNotificationAvailable()
        }

        isNotificationServiceAvailableLiveData.value = isAvailable
    }

    /**
     * The type is checked before launching and the value is cast inside the coroutine; storing
     * false makes later loadWolfHints calls treat the inactive hint as not closeable.
     */
    fun hideWolfInactiveHint() {
        if (wolfHintStateLiveData.value !is WolfHintState.Inactive) return

        viewModelScope.launch {
            val inactiveHint = wolfHintStateLiveData.value as WolfHintState.Inactive
            wolfRepository.setShowInactiveHint(false)
            wolfHintStateLiveData.value = inactiveHint.copy(visible = false)
        }
    }

    /**
     * Mirrors hideWolfInactiveHint for the suspended hint and its stored preference.
     */
    fun hideWolfSuspendedHint() {
        if (wolfHintStateLiveData.value !is WolfHintState.Suspended) return

        viewModelScope.launch {
            val suspendedHint = wolfHintStateLiveData.value as WolfHintState.Suspended
            wolfRepository.setShowSuspendedHint(false)
            wolfHintStateLiveData.value = suspendedHint.copy(visible = false)
        }
    }

    /**
     * The five tasks run concurrently and awaitAll returns their results in list order as untyped
     * values.
     */
    fun loadData(refresh: Boolean = false) = viewModelScope.launch {
        startLoaders()

        val results = listOf(
            async { getPrettyBalance() },
            async { dashboardRepository.getLastMovementsAndFutures() },
            async { getTotalStats() },
            async { loadCrmContent() },
            async { loadWolfHints(refresh) }
        ).awaitAll()

        // The casts depend on each task's position in the list above; reordering the asyncs would
        // make these as? casts yield null.
        val balance = results[0] as? PrettyBalance
        @Suppress("UNCHECKED_CAST")
        val lastMovements = results[1] as? Result<List<MovementElementV2>>
        val stats = results[2] as? TotalStatsBundle

        // A failed movements result becomes an empty list, which can then count toward the empty
        // state.
        val lastMovementsList = lastMovements?.getOrNull().orEmpty()
        val isEmptyState = isEmptyState(balance, lastMovementsList)

        isEmptyStateLiveData.value = isEmptyState

        // Profile image and credit badge load only when movements exist, each in a flow launched
        // separately and not awaited. substringAfter returns the whole string if the image URI
        // lacks "/rest"; for example "/rest/img/1" becomes "/img/1".
        if (lastMovementsList.isNotEmpty()) {
            // load the profile image (the profile's image, as loadDashboardData downloads it)
            flow { emit(userRepository.getUserProfile()?.imageUri?.substringAfter("/rest")?.let { downloadImage(it) }) }
                .distinctUntilChanged()
                .onEach {
                    profileImageBitmapLiveData.value = it
                }
                .launchIn(viewModelScope)

            // load the credit boost badge
            flow { emit(dashboardRepository.getCreditBoostBadge().getOrNull()) }
                .distinctUntilChanged()
                .onEach {
                    creditBoostLiveData.value = it
                }
                .launchIn(viewModelScope)
        }

        // save the visibility state globally
        dashboardRepository.setDataVisible(balance != null && state.get<Boolean>(BLUR_STATE) != true)

        lastMovementsLiveData.value = lastMovementsList
        // Visibility is written to the repository just above and read back here: balance and stats
        // are emitted only if a balance exists and the screen is not blurred.
        balanceLiveData.value = if (dashboardRepository.isDataVisible()) balance else null
        statisticsLiveData.value = if (dashboardRepository.isDataVisible()) stats else null
        statisticsLoaderLiveData.value = false
        lastMovementsLoaderLiveData.value = false
        balanceAvailabilityLoaderLiveData.value = false

        // Emitted after every load, refresh or not.
        swipeRefreshLiveData.value = true
    }

    /**
     * Builds a fresh Picasso instance per call and shuts it down in finally; get blocks, hence the
     * IO dispatcher, and any failure returns null.
     */
    private suspend fun downloadImage(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            Picasso.Builder(context).downloader(HypePicassoDownloader()).build().let { picasso ->
                try {
                    picasso.load("${UrlEnvironment.multiHypeUrl()}$uri").get()
                } finally {
                    picasso.shutdown()
                }
            }
        }.getOrNull()
    }

    /**
     * Replaces the P2P session with this single contact under the alias group name, marks the
     * action as a resend and signals the screen to open the send section.
     */
    fun setSuperContactForP2pSend(superContact: SuperContact, userAliasGroup: HypeAliasGroup) {
        P2PSessionStorage.p2pSession.clear()
        P2PSessionStorage.clearSessionContact()

        P2PSessionStorage.addSessionContact(
            superContact,
            userAliasGroup.name
        )
        P2PSessionStorage.setAction(P2pAction.RESEND)
        toSendSectionLiveData.value = true
    }

    /**
     * Clearing the cached balance forces getPrettyBalance to fetch again; the result, null on
     * failure, is emitted directly.
     */
    fun updateBalance() = viewModelScope.launch {
        balanceAvailabilityLoaderLiveData.value = true
        state[BALANCE] = null
        balanceLiveData.value = getPrettyBalance()
        balanceAvailabilityLoaderLiveData.value = false
    }

    /**
     * Keys under which cached values are stored in the SavedStateHandle.
     */
    companion object {
        private const val TAG = "DashboardVM"

        private const val BLUR_STATE = "BLUR_STATE"
        private const val BALANCE = "BALANCE"
        private const val STATS = "STATS"
        private const val EXPIRATION_DATE = "EXPIRATION_DATE"

        /**
         * Day/month/year pattern used to parse the questionnaire expiration date.
         */
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
