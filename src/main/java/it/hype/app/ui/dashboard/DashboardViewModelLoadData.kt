package it.hype.app.ui.dashboard

import com.squareup.picasso.Picasso
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.HypePicassoDownloader
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.dashboard.PrettyBalance
import it.hype.core.model.vo.financialsituation.Balance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Loads all the dashboard data: balance, movements, statistics, CRM content, etc.
 */
internal suspend fun CoroutineScope.loadDashboardData(model: DashboardViewModel, forceRefresh: Boolean) {
    if (forceRefresh) {
        model.swipeRefreshLiveData.value = true
        // Clear the saved balance
        model.state["BALANCE"] = null
    }

    // Start the single shimmer animations
    model.startLoaders()

    /*
     * Balance, profile image and blur start right away; statistics, credit boost and the future
     * movements row start only when awaited, so they can be cancelled in case of empty state.
     * The movements are fetched first and decide whether the empty state is shown.
     */
    val balanceDeferred = async { model.getPrettyBalance() }
    // These three start at once and run while the movements below are fetched on this coroutine.
    val profileImageDeferred = async { model.userRepository.getUserProfile() }
    val blurDeferred = async { model.dashboardRepository.isDataVisible().not() }
    // Lazy jobs start only at their await, so each runs after the earlier awaits finish; if
    // cancelled before that, they never run.
    val statisticsDeferred = async(start = CoroutineStart.LAZY) { model.getTotalStats() }
    val creditBoostDeferred = async(start = CoroutineStart.LAZY) { model.dashboardRepository.getCreditBoostBadge() }
    val futureMovementsRowDeferred = async(start = CoroutineStart.LAZY) { RemoteConfigHelperImpl.getFutureMovementsDashboard() }

    // A failed fetch is logged and gives an empty list, which then feeds the empty-state check.
    val movements = model.dashboardRepository.getLastMovementsAndFutures()
        .onFailure { HypeCrashlytics.logException(it) }
        .getOrDefault(emptyList())

    // The balance falls back to zero values on failure
    val balance = runCatching { balanceDeferred.await() }
        .getOrDefault(PrettyBalance.get(Balance(0.0, 0.0, 0.0, 0.0)))
    model.balanceLiveData.value = balance
    model.balanceAvailabilityLoaderLiveData.value = false

    // Empty state and related cancellations
    val isEmptyState = model.isEmptyState(balance, movements)
    if (isEmptyState) {
        // Awaiting a cancelled job throws, and runCatching turns that into a failure, so the
        // matching onSuccess blocks below are skipped.
        statisticsDeferred.cancel()
        creditBoostDeferred.cancel()
        futureMovementsRowDeferred.cancel()
    }
    model.isEmptyStateLiveData.value = isEmptyState

    // The credit boost badge is only shown in case of proper execution
    val creditBoostBadge = runCatching { creditBoostDeferred.await().getOrNull() }.getOrNull()

    // Handle once finished and only if not cancelled
    runCatching { futureMovementsRowDeferred.await() }.onSuccess { futureRowAnimation ->
        model.lastMovementsLiveData.value = movements.filter { it.future != true }
        // Only an explicit false pushes the future movements; true or null leave them unset.
        if (futureRowAnimation == false) {
            model.futureMovementsLiveData.value = movements.filter { it.future == true }
        }
        if (creditBoostBadge != null) {
            model.creditBoostLiveData.value = creditBoostBadge
        }
        model.lastMovementsLoaderLiveData.value = false
    }

    // Download the profile image and push it to the live data
    runCatching { profileImageDeferred.await() }.onSuccess { user ->
        user?.imageUri?.substringAfter("/rest")?.let { uri ->
            val bitmap = runCatching {
                // The part after the first "/rest" is appended to the base URL, e.g.
                // "/rest/a/b.jpg" becomes "/a/b.jpg"; without "/rest" the whole URI is kept. A
                // failed download leaves the previous bitmap.
                val picasso = Picasso.Builder(model.context).downloader(HypePicassoDownloader()).build()
                try {
                    picasso
                        .load("${UrlEnvironment.multiHypeUrl()}${uri}")
                        .get()
                } finally {
                    picasso.shutdown()
                }
            }.getOrNull()
            if (bitmap != null) {
                model.profileImageBitmapLiveData.value = bitmap
            }
        }
    }

    // Handle the statistics once finished and only if not cancelled
    runCatching { statisticsDeferred.await() }.onSuccess { totalStatsBundle ->
        model.statisticsLiveData.value = totalStatsBundle
        model.statisticsLoaderLiveData.value = false
    }

    // Get the blur state and push it to the live data
    runCatching { blurDeferred.await() }.onSuccess { blurState ->
        model.state["BLUR_STATE"] = blurState
        model.blurLiveData.value = blurState
    }

    // Refresh the CRM content only if the CRM module is initialized
    if (model.crmInitialized) {
        model.loadCrmContent()
    }

    model.checkNotificationAvailable()

    // Reload the hints
    model.loadWolfHints(forceRefresh)

    // Dismiss the refresh indicator
    if (forceRefresh) {
        // Closes the indicator shown at the start, which is likewise only set on a forced refresh.
        model.swipeRefreshLiveData.value = false
    }
}
