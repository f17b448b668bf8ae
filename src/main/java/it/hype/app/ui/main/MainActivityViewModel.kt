/*
 * Main-screen view model that turns repository, remote-config and session checks into one-shot
 * events the activity observes: loaders, nav bar visibility, service availability, navigation
 * triggers, dark mode, CRM disclaimers and the Mastercard token. Dependencies are resolved lazily
 * through Koin on first use. Session handling spans several calls: init registers an
 * AuthenticationStateObserver on AuthHelper's auth-state stream, onStart emits a state computed
 * from the stored log time and subscribes to SessionTimer, and onStop cancels that subscription.
 * logout and changeUsr end a session by clearing cached data and emitting UNAUTHENTICATED or
 * REMOVED_USER through the same AuthHelper stream.
 */
package it.hype.app.ui.main

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import it.hype.app.components.dls.HypeBottomNavigationView
import it.hype.app.flutter.FlutterManager
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.ui.statistiche.cachedDashBean
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.checkConnection
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.mastercard.MastercardToken
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepParam
import it.hype.core.model.vo.wolf.WolfServiceDetails
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.SessionRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.main.MainRepository
import it.hype.core.repository.mastercard.MastercardRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import it.hype.core.repository.wolf.WolfRepository
import it.hype.core.utils.SessionTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber
import java.util.Calendar
import java.util.HashMap

/**
 * Most public methods launch in viewModelScope and post a result to one of the events below. Those
 * coroutines are cancelled when the ViewModel is cleared.
 */
@StabilityInferred(parameters = 0)
class MainActivityViewModel : ViewModel(), KoinComponent {

    /**
     * Subscription returned by SessionTimer.subscribe. observeTimer replaces it on every call, and
     * cancelTimer and onStop cancel it.
     */
    private var job: Job? = null

    /**
     * Each availability* event receives the Boolean from the matching check* method. The
     * liveStart* events and liveSoToF24 only ever receive true.
     */
    val checkDeepLink = SingleLiveEvent<Boolean>()
    val liveLoading = SingleLiveEvent<Boolean>()
    val solidLoadingLiveData = SingleLiveEvent<Boolean>()
    val eventUpdateFutureMovs = SingleLiveEvent<Boolean>()
    val requireLogin = SingleLiveEvent<Boolean>()
    val navBarVisible = SingleLiveEvent<Boolean>()
    val connected = SingleLiveEvent<Boolean>()
    /**
     * Filled only by deeplinkToLoan, with point_of_engagement set to DEEP_LINK.
     */
    val loanAction = SingleLiveEvent<HashMap<String, String>>()
    /**
     * Carries whether every reset step inside changeUsr's runCatching finished without throwing.
     */
    val chUsr = SingleLiveEvent<Boolean>()
    val availabilityPayments = SingleLiveEvent<Boolean>()
    val availabilityBillPay = SingleLiveEvent<Boolean>()
    val availabilityMavRav = SingleLiveEvent<Boolean>()
    val availabilityPagoPa = SingleLiveEvent<Boolean>()
    val availabilityRechargeCard3D = SingleLiveEvent<Boolean>()
    val availabilityCashDeposit = SingleLiveEvent<Boolean>()
    val availabilityBitcoin = SingleLiveEvent<Boolean>()
    val availabilitySimplensurance = SingleLiveEvent<Boolean>()
    val availabilityVehicleInsurance = SingleLiveEvent<Boolean>()
    val availabilityContest = SingleLiveEvent<Boolean>()
    val availabilityGimme5 = SingleLiveEvent<Boolean>()
    val availabilityDepositIllimity = SingleLiveEvent<Boolean>()
    val availabilityUtilityBills = SingleLiveEvent<Boolean>()
    /**
     * Receives an empty string when the response has no body or the body has no token.
     */
    val mastercardToken = SingleLiveEvent<String>()
    val liveStartPayShopActivity = SingleLiveEvent<Boolean>()
    val liveStartBankTransferActivity = SingleLiveEvent<Boolean>()
    val liveStartPayBolActivity = SingleLiveEvent<Boolean>()
    val liveStartRechargePhone = SingleLiveEvent<Boolean>()
    val liveSoToF24 = SingleLiveEvent<Boolean>()
    val liveAvailabilityTrading = SingleLiveEvent<Boolean>()
    /**
     * Posted only when the option string exactly matches an EnumDeepParam name.
     */
    val liveAvailabilityNotificationCenter = SingleLiveEvent<EnumDeepParam>()
    val liveShowNewHelp = SingleLiveEvent<Boolean>()

    /**
     * Bottom menu variant chosen by useDashboard2Check from the app flavor and loan availability.
     */
    val useDashboard2LiveData = SingleLiveEvent<HypeBottomNavigationView.MenuType>()

    val crmGenericDisclaimerLiveData = SingleLiveEvent<DisclaimerPage>()

    /**
     * Set to System or Dark by the wolf-service check, and reset to System by changeUsr.
     */
    val darkModeState = SingleLiveEvent<DarkModeState>()

    /**
     * Koin's inject() delegate resolves each repository on first access, not when the ViewModel is
     * constructed.
     */
    private val mainRepo: MainRepository by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val mastercardRepository: MastercardRepository by inject()
    private val crmManager: CrmManager by inject()
    internal val flutterManager: FlutterManager by inject()

    private val userRepository: UserRepository by inject()
    private val wolfRepository: WolfRepository by inject()

    private val sessionRepository: SessionRepository by inject()

    private val newWalkthroughRepository: NewWalkthroughRepository by inject()

    /**
     * Used only to build the Picasso instance in clearPicassoCache.
     */
    private val context: Context by inject()

    /**
     * The nav bar starts hidden until a caller shows it. The auth-state collection runs in
     * viewModelScope, so the observer stays active until the ViewModel is cleared.
     */
    init {
        navBarVisible.postValue(false)
        viewModelScope.launch {
            AuthHelper.collectAuthState(AuthenticationStateObserver(this@MainActivityViewModel))
        }
    }

    /**
     * Runs checkConnection on the IO dispatcher so the main thread is not blocked.
     */
    private suspend fun checkConnectionOnDevice(): Boolean {
        return withContext(Dispatchers.IO) {
            checkConnection()
        }
    }

    /**
     * Asks about the three loan-related services in a single checkServices call.
     * useDashboard2Check uses the answer to pick the loans menu.
     */
    private suspend fun checkLoanServices(): Boolean {
        return availableServiceRepository.checkServices(
            EnumAvailableServices.LOANS_V2,
            EnumAvailableServices.CREDIT_BOOST,
            EnumAvailableServices.MUTUI
        )
    }

    /**
     * Computes the auth state off the main thread, then emits it through AuthHelper, where the
     * observer registered in init receives it.
     */
    private fun checkLogin() {
        viewModelScope.launch {
            val authState = checkTimer()
            AuthHelper.emitAuthState(authState)
        }
    }

    /**
     * Compares the stored session log time with now, passing 60 * 3 = 180 as the threshold to
     * ModelUtil.isLessThan. If that check reports true, the state is AUTHENTICATED; otherwise it
     * is UNAUTHENTICATED.
     */
    private suspend fun checkTimer(): AuthenticationState {
        return withContext(Dispatchers.IO) {
            val logTime = sessionRepository.logTime
            val currentTime = Calendar.getInstance().timeInMillis
            Timber.d("MainActivity TimeStamp: $logTime Current: $currentTime")
            when {
                ModelUtil.isLessThan(logTime, currentTime, (60 * 3).toLong()) -> AuthenticationState.AUTHENTICATED
                else -> AuthenticationState.UNAUTHENTICATED
            }
        }
    }

    /**
     * Clear the Picasso cache
     */
    private fun clearPicassoCache() = Picasso.Builder(context).build().shutdown()

    /**
     * runCatching swallows any failure from the repository call, so a failed fetch leaves the
     * dark-mode state unchanged.
     */
    private suspend fun loadWolfService() {
        runCatching {
            wolfRepository.getWolfServiceDetails(true)
        }.onSuccess { onWolfServiceLoaded(it) }
    }

    /**
     * Decision table: non-paying status with the flag set posts System; paying status without the
     * flag saves the flag and posts Dark; the other two combinations change nothing. Setting
     * .value directly works because the only caller runs in viewModelScope, which uses the main
     * dispatcher.
     */
    private suspend fun onWolfServiceLoaded(wolfServiceDetails: WolfServiceDetails?) {
        if (wolfServiceDetails == null) return

        val status = wolfServiceDetails.status
        val darkModeActivated = wolfRepository.isWolfDarkModeActivated()

        if (!status.isPaying() && darkModeActivated) {
            darkModeState.value = DarkModeState.System
        } else if (status.isPaying() && !darkModeActivated) {
            wolfRepository.setWolfDarkModeActivated()
            darkModeState.value = DarkModeState.Dark
        }
    }

    fun cancelTimer() {
        job?.cancel()
    }

    /**
     * Every step runs inside runCatching, so the first exception skips the remaining steps and
     * posts false. logout(true) only launches its own coroutine, which means its failures are not
     * caught here and chUsr can be posted before the logout finishes.
     */
    fun changeUsr() {
        viewModelScope.launch {
            chUsr.postValue(runCatching {
                BiometricHelper.dismissBiometricPrompt()
                AuthHelper.setFirstAccess(false)
                AuthHelper.saveFastState(false)
                AuthHelper.clearUsrData()
                availableServiceRepository.availableServices = null
                cachedDashBean = null
                logout(true)

                // Reset state for the darkmode
                darkModeState.value = DarkModeState.System
            }.isSuccess)
        }
    }

    fun checkBillPay() {
        viewModelScope.launch {
            availabilityBillPay.postValue(availableServiceRepository.checkServices(EnumAvailableServices.BILLPAY_HYPE))
        }
    }

    fun checkBitcoin() {
        viewModelScope.launch {
            availabilityBitcoin.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.BITCOIN
                )
            )
        }
    }

    fun checkCashDeposit() {
        viewModelScope.launch {
            availabilityCashDeposit.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.CASH_DEPOSIT
                )
            )
        }
    }

    fun checkContest() {
        viewModelScope.launch {
            availabilityContest.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.CONTEST
                )
            )
        }
    }

    fun checkDepositIllimity() {
        viewModelScope.launch {
            availabilityDepositIllimity.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.DEPOSIT_ILLIMITY
                )
            )
        }
    }

    fun checkGimme5() {
        viewModelScope.launch {
            availabilityGimme5.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.GIMMI5
                )
            )
        }
    }

    fun checkMavRav() {
        viewModelScope.launch {
            availabilityMavRav.postValue(availableServiceRepository.checkServices(EnumAvailableServices.MAVRAV_HYPE))
        }
    }

    /**
     * Returns the outer Job, and the actual work runs in a nested launch. Matching is exact and
     * case-sensitive. For example, an opt that is not an enum name posts nothing, so observers
     * receive no event.
     */
    fun checkNotificationAvailable(opt: String) = viewModelScope.launch {
        viewModelScope.launch {
            // Publish the deep link parameter matching the requested option
            EnumDeepParam.values().firstOrNull { it.name == opt }?.let {
                liveAvailabilityNotificationCenter.postValue(it)
            }
        }
    }

    fun checkPagoPa() {
        viewModelScope.launch {
            availabilityPagoPa.postValue(availableServiceRepository.checkServices(EnumAvailableServices.PAGOPA))
        }
    }

    /**
     * Checks bill pay, MAV/RAV and PagoPA together in one call, unlike the single-service checks.
     */
    fun checkPayments() {
        viewModelScope.launch {
            availabilityPayments.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.BILLPAY_HYPE,
                    EnumAvailableServices.MAVRAV_HYPE,
                    EnumAvailableServices.PAGOPA
                )
            )
        }
    }

    fun checkRechargeCard3D() {
        viewModelScope.launch {
            availabilityRechargeCard3D.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.RICARICA_CARTA_3D_SECURE
                )
            )
        }
    }

    fun checkSimplensurance() {
        viewModelScope.launch {
            availabilitySimplensurance.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.SIMPLENSURANCE
                )
            )
        }
    }

    /**
     * Notify View for availability on trading section
     *
     */
    fun checkTrading() {
        viewModelScope.launch {
            liveAvailabilityTrading.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.SHOW_TRADING
                )
            )
        }
    }

    fun checkUtilityBills() {
        viewModelScope.launch {
            availabilityUtilityBills.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.UTILITY_BILLS
                )
            )
        }
    }

    fun checkVehicleInsurance() {
        viewModelScope.launch {
            availabilityVehicleInsurance.postValue(
                availableServiceRepository.checkServices(
                    EnumAvailableServices.INSURANCE_VEHICLE
                )
            )
        }
    }

    /**
     * Sets the event synchronously on the main dispatcher, then clears the stored deep-link
     * preferences.
     */
    fun deeplinkToLoan() {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["point_of_engagement"] = "DEEP_LINK"
            loanAction.value = map
            DeepLinksSharedPrefs.clear()
        }
    }

    /**
     * The disclaimer is marked as shown only when the CRM manager returns one. When it returns
     * null, nothing is recorded, so a later call for the same event asks again.
     */
    fun getCRMGenericDisclaimer(event: CrmGenericDisclaimerEvent) {
        if (!crmManager.isGenericDisclaimerShown(event)) {
            crmManager.getCrmGenericDisclaimer(event)?.let {
                crmGenericDisclaimerLiveData.postValue(it)
                crmManager.setGenericDisclaimerShown(event)
            }
        }
    }

    fun goToF24() {
        liveSoToF24.postValue(true)
    }

    fun loadExtraServices() {
        viewModelScope.launch {
            loadWolfService()
        }
    }

    /**
     * The nav bar is hidden before the coroutine starts. Inside it, the order is: the
     * flavor-specific remote logout, then clearing the image, profile, service and wolf caches,
     * then emitting the auth state, with the loader hidden last.
     */
    fun logout(isRemove: Boolean = false) {
        setNavBarVisible(false)
        viewModelScope.launch {
            showLoader(true)
            if (!isBusinessFlavor()) {
                mainRepo.logout()
            } else {
                mainRepo.logoutBiz()
            }
            clearPicassoCache()
            userRepository.clearCachedProfileBean()
            availableServiceRepository.clearCachedAvailableServices()
            wolfRepository.clearCachedWolfServiceDetails()
            AuthHelper.emitAuthState(
                if (isRemove)
                    AuthenticationState.REMOVED_USER
                else
                    AuthenticationState.UNAUTHENTICATED
            )
            showLoader(false)
        }

    }

    /**
     * Each call overwrites job, so only the most recent subscription can be cancelled through
     * cancelTimer.
     */
    fun observeTimer() {
        job = SessionTimer.subscribe()
    }

    /**
     * Order on start: emit the auth state from the stored log time, subscribe to the session
     * timer, then publish the connectivity result.
     */
    fun onStart() {
        checkLogin()
        observeTimer()
        viewModelScope.launch {
            connected.value = checkConnectionOnDevice()
        }
    }

    /**
     * Cancels only the timer subscription. A login check already launched by onStart keeps
     * running.
     */
    fun onStop() {
        cancelTimer()
    }

    fun setNavBarVisible(shouldBeVisible: Boolean) {
        navBarVisible.postValue(shouldBeVisible)
    }

    /**
     * Shows or hides the regular loader. logout drives it on both sides of its work.
     */
    fun showLoader(b: Boolean) {
        liveLoading.postValue(b)
    }

    /**
     * Show solid loader
     *
     * @param show if false hide solid loader
     */
    fun showSolidLoader(show: Boolean) = solidLoadingLiveData.postValue(show)

    fun startBankTransferActivity() {
        liveStartBankTransferActivity.postValue(true)
    }

    /**
     * Checks if you can show the new help service
     *
     */
    fun startHelp() {
        // The new-help flag comes from remote config and is read inside a coroutine before it is
        // posted.
        viewModelScope.launch {
            liveShowNewHelp.postValue(RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NEW_HELP))
        }
    }

    fun startPayBolActivity() {
        liveStartPayBolActivity.postValue(true)
    }

    fun startPayShopActivity() {
        liveStartPayShopActivity.postValue(true)
    }

    fun startRechargePhone() {
        liveStartRechargePhone.postValue(true)
    }

    /**
     * Starts the shared SessionTimer. Subscribing to it is a separate step, done in observeTimer.
     */
    fun startTimer() {
        SessionTimer.startTimer()
    }

    /**
     * Forwards the caller's flag unchanged to observers of future movements.
     */
    fun updateFutureMovements(b: Boolean) {
        eventUpdateFutureMovs.postValue(b)
    }

    /**
     * For example, the consumer flavor with loans available gets MainNavMenuWithLoans, and the
     * consumer flavor without loans gets MainNavMenu. Any other flavor gets
     * MainNavMenuWithSavings, even though the loan check still runs.
     */
    fun useDashboard2Check() = viewModelScope.launch {
        val isLoansAvailable = checkLoanServices()

        val menuType: HypeBottomNavigationView.MenuType =
            if (isConsumerFlavor())
                if (isLoansAvailable)
                    HypeBottomNavigationView.MenuType.MainNavMenuWithLoans
                else
                    HypeBottomNavigationView.MenuType.MainNavMenu
            else
                HypeBottomNavigationView.MenuType.MainNavMenuWithSavings

        useDashboard2LiveData.postValue(menuType)
    }

    /**
     * Retrieve mastercard token from the mastercard repository
     *
     */
    fun loadMastercardToken() {
        viewModelScope.launch {
            // The token is set with .value on the main dispatcher. A missing body or token becomes
            // the empty string.
            val response: Response<MastercardToken> = mastercardRepository.getMastercardToken()
            mastercardToken.value = response.body()?.token ?: ""
        }
    }
}
