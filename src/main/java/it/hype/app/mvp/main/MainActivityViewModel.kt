/*
 * Drives the main screen's login state from the age of the stored session and the shared auth
 * state. On resume it marks the session visible, classifies the last logged time and writes
 * AUTHENTICATED or UNAUTHENTICATED into AuthHelper.liveAuthState. Its own observer on that shared
 * state then sets requireLogin and checkDeepLink, or runs the user-change cleanup. A SessionTimer
 * subscription forces UNAUTHENTICATED when it fires, and onPause drops that subscription. The
 * other methods publish loader, loan, card and connectivity values as LiveData for the activity.
 */
package it.hype.app.mvp.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.model.rx.StatusSession
import it.hype.app.mvp.card.PersonalCardStorage
import it.hype.app.mvp.card.getCardSuspendable
import it.hype.app.mvp.dashboard.DashboardSession
import it.hype.app.util.SessionTimer
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.checkConnection
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.oldcore.storage.SessionDB
import it.hype.core.repository.main.MainRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class MainActivityViewModel : ViewModel(), KoinComponent {
    private val mainRepo: MainRepository by inject()

    val checkDeepLink = MutableLiveData<Boolean>()
    val liveLoading = MutableLiveData<Int>()
    val requireLogin = MutableLiveData<Boolean>()
    val connected = MutableLiveData<Boolean>()
    val creditAction = MutableLiveData<String>()
    val loanAction = MutableLiveData<HashMap<String, String>>()
    val livePhysicalCardRequested = SingleLiveEvent<Boolean>()
    val chUsr = SingleLiveEvent<Boolean>()

    /**
     * Starts as TO_KILL and is replaced by checkLogin; it is read only inside checkLogin.
     */
    private var session: StatusSession = StatusSession().apply { status = StatusSession.Status.TO_KILL }

    /**
     * REMOVED_USER starts the full user cleanup in changeUsr, while other unlisted states are
     * ignored.
     */
    private val authObserver = Observer<AuthenticationState> { state ->
        when (state) {
            AuthenticationState.REMOVED_USER -> {
                changeUsr()
            }
            AuthenticationState.UNAUTHENTICATED -> {
                requireLogin.value = true
            }
            AuthenticationState.AUTHENTICATED -> {
                requireLogin.value = false
                checkDeepLink.value = true
            }
            else -> {
                // no op
            }
        }
    }

    init {
        // observeForever is needed because a ViewModel has no lifecycle owner; the removal in
        // onCleared keeps the shared LiveData from holding this view model after it is cleared.
        AuthHelper.liveAuthState.observeForever(authObserver)
    }

    override fun onCleared() {
        super.onCleared()
        AuthHelper.liveAuthState.removeObserver(authObserver)
    }

    private suspend fun checkConnectionOnDevice(): Boolean =
        withContext(Dispatchers.IO) {
            checkConnection()
        }

    private suspend fun checkTimer(): StatusSession =
        withContext(Dispatchers.IO) {
            val timeStampLong = SessionDB.getSessionDB(get()).logTime
            val currentTimestamp = Calendar.getInstance().timeInMillis

            Timber.d(String.format("TimeStamp: %d Current: %s ", timeStampLong, currentTimestamp))

            val statusSession = StatusSession()
            val less = ModelUtil.isLessThan(timeStampLong, currentTimestamp, 180L)
            // greater is tested first, so a timestamp failing the 1200 check is TO_KILL even
            // though it also fails the 180 check; one failing only the 180 check is NOT_TO_KILL,
            // and one passing both is ALIVE.
            val greater = !ModelUtil.isLessThan(timeStampLong, currentTimestamp, 1200L)

            // Older than 1200 -> kill, older than 180 -> verify, otherwise still alive
            statusSession.status = when {
                greater -> StatusSession.Status.TO_KILL
                !less -> StatusSession.Status.NOT_TO_KILL
                else -> StatusSession.Status.ALIVE
            }

            statusSession
        }

    fun onPause() {
        SessionDB.getSessionDB(get()).visibility = false
        cancelTimer()
    }

    fun onResume() {
        SessionDB.getSessionDB(get()).visibility = true
        // checkLogin only launches a coroutine, so the timer subscription below is registered
        // before the session check finishes.
        checkLogin()
        observeTimer()

        // The check runs on IO, and the result is assigned back on viewModelScope's main
        // dispatcher, where setting value is allowed.
        viewModelScope.launch { connected.value = checkConnectionOnDevice() }
    }

    private fun checkLogin() {
        viewModelScope.launch {
            session = checkTimer()

            // Only ALIVE counts as logged in; NOT_TO_KILL and TO_KILL both produce
            // UNAUTHENTICATED, which the observer turns into requireLogin = true.
            AuthHelper.liveAuthState.value =
                if (session.status == StatusSession.Status.ALIVE) {
                    AuthenticationState.AUTHENTICATED
                } else {
                    AuthenticationState.UNAUTHENTICATED
                }
        }
    }

    fun logout() {
        viewModelScope.launch {
            mainRepo.logout()

            requireLogin.value = true
        }
    }

    fun showLoader(show: Boolean) {
        liveLoading.value = if (show) View.VISIBLE else View.GONE
    }

    fun toggleLoader(visibility: Int) {
        // postValue lets this be called off the main thread, unlike showLoader, which sets the
        // value directly.
        liveLoading.postValue(visibility)
    }

    fun deeplinkToLoan() {
        viewModelScope.launch {
            val map = HashMap<String, String>().apply {
                put("point_of_engagement", "DEEP_LINK")
            }

            loanAction.value = map

            // The stored deep links are cleared only after loanAction has been emitted.
            DeepLinksSharedPrefs.clear()
        }
    }

    fun physicalCardRequested() {
        viewModelScope.launch {
            val cardRequested =
                getCardSuspendable(false).any { it.cardStatus == CardStatus.PHYSICAL_REQUESTED }

            livePhysicalCardRequested.value = cardRequested
        }
    }

    // METODI TIMEOUT
    fun startTimer() {
        SessionTimer.startTimer()
    }

    fun cancelTimer() {
        // The key is the class's canonical name, the same one observeTimer subscribes with, so
        // this removes that subscription.
        SessionTimer.unsubscribe(this::class.java.canonicalName!!)
    }

    fun observeTimer() {
        SessionTimer.subscribe(this::class.java.canonicalName!!) {
            AuthHelper.liveAuthState.value = AuthenticationState.UNAUTHENTICATED
        }
    }

    fun changeUsr() {
        viewModelScope.launch {
            // If any step throws, the steps after it are skipped and chUsr reports false; logout
            // launches its own coroutine, so a failure inside it is not caught here.
            val resultAuthState = runCatching {
                BiometricHelper.dismissBiometricPrompt()
                AuthHelper.firstAccess = false
                AuthHelper.saveFastState(false)
                PersonalCardStorage.cardList = null
                AuthHelper.clearUsrData()
                get<DashboardSession>().resetDashboardAdapter()
                logout()
            }
            chUsr.postValue(resultAuthState.isSuccess)
        }
    }
}
