/*
 * Runs the splash screen's startup decisions and publishes them through observable fields that the
 * screen watches. Creating the view model sets up Sentry crash reporting. checkStatus then gathers
 * connectivity, a remote-config flag and a CMS block status, and refreshes the public URLs and
 * device type. After that it either posts a blocking disclaimer or picks the next activity from
 * the walkthrough flag in CacheDB. loadRemoteConfig reports whether remote config activation
 * succeeded, and the deep-link methods share one job so that a store waits for an earlier clear to
 * finish.
 */
package it.hype.app.ui.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import io.sentry.android.core.SentryAndroid
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.HypeDeeplinkManager
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.RemoteConfigInit
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.isTablet
import it.hype.app.util.sentry.SentryUser
import it.hype.core.api.cmsjson.CmsStaticJsonService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.generics.checkConnection
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.util.exception.HypeException
import it.hype.core.model.util.exception.HypeServiceException
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.NextActivity
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.SessionRepository
import it.hype.core.repository.UrlsStaticRepository
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.utils.SentryUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SplashScreenViewModel : ViewModel(), KoinComponent {

    /**
     * Destination chosen by checkStatus or by a failed remote-config activation. Being
     * MutableLiveData, it keeps its last value, so an observer that attaches again receives that
     * value again.
     */
    val startNextActivity = MutableLiveData<NextActivity>()

    val disclaimerBlocLive = SingleLiveEvent<DisclaimerPage>()
    /**
     * Posted by checkStatus when startup is blocked. The value is null when the CMS response has
     * no body.
     */
    val disclaimerBloccoHype = SingleLiveEvent<DisclaimerPage>()

    /**
     * Only ever posted true, from the success callback of loadRemoteConfig.
     */
    val remoteConfigLoaded = SingleLiveEvent<Boolean>()

    /**
     * Koin's inject resolves these lazily, so each dependency is looked up on first access rather
     * than at construction.
     */
    private val context: Context by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()
    private val disclaimerCmsRepo: DisclaimerCmsRepository by inject()
    private val urlsStatic: UrlsStaticRepository by inject()
    private val sessionResult: SessionRepository by inject()
    private val cmsRepo: CmsStaticJsonService by inject()
    private val errorRepository: ErrorManagementRepository by inject()

    /**
     * Holds the most recent clear job so that storeDeepLinkAction can join it before writing a new
     * deep link.
     */
    private var clearDeepLinkJob: Job? = null

    init {
        // Runs at construction, so Sentry is configured before any other method of this class can
        // run.
        loadSentry()
    }

    /**
     * Makes up to three attempts on the IO dispatcher with no delay between them and returns true
     * at the first success. For example, fail, fail, succeed gives true; three failures give
     * false.
     */
    internal suspend fun checkConnectionFor3Times(): Boolean {
        return withContext(Dispatchers.IO) {
            for (i in 0..2) {
                if (checkConnection()) return@withContext true
            }
            return@withContext false
        }
    }

    /**
     * Outside production this always returns false. In production it returns true as soon as any
     * one of the Build checks below matches, for example a Build.HARDWARE containing "ranchu".
     */
    private suspend fun isRunningOnEmulator(): Boolean {
        return withContext(Dispatchers.IO) {
            // The check is only performed in production
            if (UrlEnvironment.isProduction()) {
                // Because && binds tighter than ||, this condition is three complete alternatives:
                // the sdk_gphone profile, the sdk_gphone64 profile with either key suffix, or a
                // generic brand together with a generic device.
                if (Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(
                        ":user/release-keys"
                    ) && Build.PRODUCT.startsWith("sdk_gphone_") && Build.MODEL.startsWith(
                        "sdk_gphone_"
                    ) ||
                    Build.FINGERPRINT.startsWith("google/sdk_gphone64_") && (Build.FINGERPRINT.endsWith(
                        ":userdebug/dev-keys"
                    ) || Build.FINGERPRINT.endsWith(":user/release-keys")) && Build.PRODUCT.startsWith(
                        "sdk_gphone64_"
                    ) && Build.MODEL.startsWith("sdk_gphone64_") ||
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                ) {
                    return@withContext true
                } else if (Build.FINGERPRINT.contains("generic")) {
                    return@withContext true
                } else if (Build.FINGERPRINT.contains("unknown")) {
                    return@withContext true
                } else if (Build.FINGERPRINT.contains("robolectric")) {
                    return@withContext true
                } else if (Build.HARDWARE.contains("goldfish")) {
                    return@withContext true
                } else if (Build.HARDWARE.contains("ranchu")) {
                    return@withContext true
                } else if (Build.MODEL.contains("google_sdk")) {
                    return@withContext true
                } else if (Build.MODEL.contains("Emulator")) {
                    return@withContext true
                } else if (Build.MODEL.contains("Android SDK built for x86")) {
                    return@withContext true
                } else if (Build.MODEL.contains("sdk_gphone")) {
                    return@withContext true
                } else if ("QC_Reference_Phone" == Build.BOARD &&
                    !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
                ) {

                    return@withContext true
                } else if (Build.MANUFACTURER.contains("Genymotion")) {
                    return@withContext true
                } else if (Build.HOST.startsWith("Build")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("google_sdk")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("sdk_google")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("sdk_gphone")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("google_sdk")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("sdk")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("sdk_x86")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("vbox86p")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("emulator")) {
                    return@withContext true
                } else if (Build.PRODUCT.contains("simulator")) {
                    return@withContext true
                } else if (System.getProperty("ro.kernel.qemu") == "1") {
                    return@withContext true
                }
            }
            return@withContext false
        }
    }

    private fun loadSentry() {
        // The DSN depends on the app flavor. The environment label and the trace sampling rate
        // depend on UrlEnvironment: production samples 10% of traces, while stage samples all of
        // them.
        SentryAndroid.init(context) { options ->
            options.dsn = SentryUtils.getId(isConsumerFlavor())

            if (UrlEnvironment.isProduction()) {
                options.environment = "production"
            } else {
                options.environment = "stage"
            }

            options.tracesSampleRate = if (UrlEnvironment.isProduction()) .1 else 1.0

            options.isAttachScreenshot = true
            //Ignored
            options.addIgnoredExceptionForType(UnknownHostException::class.java)
            options.addIgnoredExceptionForType(SocketTimeoutException::class.java)
            options.addIgnoredExceptionForType(FirebaseRemoteConfigClientException::class.java)
            options.addIgnoredExceptionForType(FirebaseRemoteConfigFetchThrottledException::class.java)
            options.addIgnoredExceptionForType(RuntimeException::class.java)
            options.addIgnoredExceptionForType(HypeException::class.java)
            options.addIgnoredExceptionForType(HypeException.HypeTokenException::class.java)
            options.addIgnoredExceptionForType(HypeServiceException::class.java)
        }

        // Attaches the stored IB code to the Sentry user after initialization.
        SentryUser.saveIbCode(AuthHelper.getIbCode())
    }

    fun checkStatus() {
        viewModelScope.launch {
            try {
                // The connection check starts concurrently and is awaited only inside the block
                // condition, so it overlaps the remote flag read, the CMS call and the URL
                // refresh.
                val isConnected = async { checkConnectionFor3Times() }
                val isBloccoHype = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.FLAG_BLOCCO_HYPE)
                val bloccoHypeResponse = cmsRepo.getBloccoHypeDisclaimerStatus()

                val res = urlsStatic.getPublicUrls()

                // A null result leaves the existing URL map untouched.
                res?.let {
                    urlsStatic.addMap(it)
                }

                // Read after addMap, so the saved reset URL reflects the freshly fetched map
                // whenever the fetch returned one.
                AuthHelper.saveResetPswUrl(urlsStatic.getValue("RESET_PASSWORD"))
                sessionResult.clear()
                DeviceInfoManager.saveDeviceType(if (isTablet(context)) DeviceInfoManager.DeviceType.TABLET else DeviceInfoManager.DeviceType.SMARTPHONE)

                val db = CacheDB.getInstance(context)

                // Any one trigger blocks startup: the remote flag is true, all three connection
                // attempts failed, or the CMS reports blocked == true. A missing body or missing
                // data is treated as not blocked.
                if (isBloccoHype || !isConnected.await()
                    || bloccoHypeResponse.body()?.data?.blocked == true
                ) {
                    // Loads the disclaimer content for the block screen. Execution returns right
                    // after posting it, so startNextActivity is never set on this path.
                    val disclaimerDomain = disclaimerCmsRepo.getDisclaimerCms("BLOCCO-HYPE-ANDROID")
                    val disclaimerCms = disclaimerDomain.body()
                    val disclaimerBlocLive: DisclaimerPage? = disclaimerCms?.toDisclaimerPage()
                    disclaimerBloccoHype.postValue(disclaimerBlocLive)
                    //Disallow to continue
                    return@launch
                }

                //proceed with Hype flow
                val first = db.walkthrough
                // A stored walkthrough value of true means the walkthrough was already shown, so
                // the user goes to login. Otherwise the flag is saved first and the walkthrough
                // opens, which means the next launch goes to login.
                if (first) {
                    startNextActivity.postValue(NextActivity.LOGIN_ACTIVITY)
                } else {
                    db.saveWalkthrough(true)
                    startNextActivity.postValue(NextActivity.WT_ACTIVITY)
                }
            } catch (ex: Exception) {
                // Any exception thrown anywhere in the sequence above, including a failing network
                // call, routes the user to the error screen.
                startNextActivity.postValue(NextActivity.ERROR_ACTIVITY)
            }
        }
    }

    fun clearDeepLinkAction() {
        // Runs on IO and records the job so that a later storeDeepLinkAction can wait for it to
        // complete.
        clearDeepLinkJob = viewModelScope.launch(Dispatchers.IO) {
            DeepLinksSharedPrefs.clear()
            HypeMixPanel.clearUTMSuperProperties()
        }
    }

    fun getErrorMapping() {
        // The flow is collected only so that the repository loads its errors. Each emission is
        // logged and nothing is kept here.
        viewModelScope.launch(Dispatchers.IO) {
            val flow = errorRepository.getErrors(true)
            flow.collect {
                Timber.d("Errors Collected")
            }
        }
    }

    fun loadRemoteConfig() {
        RemoteConfigHelperImpl.activate(object : RemoteConfigInit {
            override fun onError() {
                // A failed activation sends the user to the error screen through the same field
                // that checkStatus uses.
                startNextActivity.postValue(NextActivity.ERROR_ACTIVITY)
            }

            override fun onSuccess() {
                // Success is posted from a coroutine in viewModelScope, so nothing is posted once
                // the view model's scope has been cancelled.
                viewModelScope.launch {
                    remoteConfigLoaded.postValue(true)
                }
            }
        })
    }

    fun storeDeepLinkAction(intent: Intent?) {
        // The job is captured before launching. A store that is requested after a clear therefore
        // joins that clear and cannot be wiped by it.
        val pendingClear = clearDeepLinkJob
        viewModelScope.launch(Dispatchers.IO) {
            pendingClear?.join()
            // runCatching discards any exception, so a deep link that fails to route leaves no
            // trace beyond what the manager logs itself.
            runCatching {  // Failures while routing the deep link are swallowed
                val routingUrl = intent?.data

                // Processing happens only when the intent carries a data URI. The inner routingUrl
                // shadows the outer one and holds the string form of that URI.
                if (intent != null && routingUrl != null) {
                    val routingUrl = intent.dataString
                    Timber.d("Routing URL: $routingUrl")

                    HypeDeeplinkManager.processDeepLink(routingUrl ?: "")
                }
            }
        }
    }
}
