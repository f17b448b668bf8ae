/*
 * Runs the steps that follow a successful login and reports a single outcome through LiveData.
 * postLoginActions launches in viewModelScope, optionally registers the device, and brackets the
 * work with the loader flag. loadDefaultServices fetches the profile, CRM alerts, balance,
 * available services and public URLs, then checks them in a fixed priority. Only when every check
 * passes does it identify the user for crash reporting and analytics.
 */
package it.hype.app.ui.login.postlogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.statistiche.cachedDashBean
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.sentry.SentryUser
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.util.exception.DeprecatedVersionException
import it.hype.core.model.util.exception.LoginException
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.EnumLoginTypeException
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.UrlsStaticRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.auth.SaveDeviceRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PostLoginViewModel : ViewModel(), KoinComponent {

    private val saveDeviceRepository: SaveDeviceRepository by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val userRepository: UserRepository by inject()
    private val urlsStaticRepository: UrlsStaticRepository by inject()
    private val wolfRepository: WolfRepository by inject()
    private val crmManager: CrmManager by inject()

    /**
     * Set true when postLoginActions starts and false once isSuccess has been set, whatever the
     * outcome.
     */
    val loader = MutableLiveData<Boolean>()
    /**
     * Holds success(true) or a failure carrying the first problem found, usually a LoginException
     * tagged with the failing step.
     */
    val isSuccess = MutableLiveData<Result<Boolean>>()

    private suspend fun getAllRemoteAlerts() {
        // Downloads a new CRM version only when the manager reports that an update is needed.
        if (crmManager.isCrmToUpdate()) {
            crmManager.downloadNewCrmVersion()
        }
    }

    /**
     * Load services needed at startup
     * @return Pair of the success flag of the load and the error that made it fail, if any.
     */
    private suspend fun loadDefaultServices(): Pair<Boolean, Throwable?> {

        // The email is stored before any check runs, so it is saved even when a later check fails
        // the login.
        val userProfileBean = userRepository.getUserProfile()
        userProfileBean?.email?.let { email ->
            AuthHelper.saveEmail(email)
            SentryUser.saveUserEmail(email)
        }

        getAllRemoteAlerts()
        // All fetches run one after another before any result is checked, so a balance error does
        // not skip the services or URL calls.
        val balanceResult = FinancialSituationServices.getBalance()
        val availableServices = availableServiceRepository.fetchAvailableServices()
        val urls = urlsStaticRepository.getPublicUrls()

        // Branch order sets the priority: for example, a null profile together with a generic
        // balance error yields USERPROFILE, while a DeprecatedVersionException beats both.
        val result = when {
            balanceResult.exception is DeprecatedVersionException -> {
                Result.failure(DeprecatedVersionException())
            }

            userProfileBean == null -> {
                Result.failure(
                    LoginException(
                        NullPointerException("User Profile Bean Null"),
                        EnumLoginTypeException.USERPROFILE
                    )
                )
            }

            (balanceResult.exception != null) -> {
                Timber.e(balanceResult.exception)
                // This branch is reached only after checking that balanceResult.exception is not
                // null.
                Result.failure(LoginException(balanceResult.exception!!, EnumLoginTypeException.BALANCE))
            }

            availableServices.services.isEmpty() -> {
                Timber.e("Available services empty")
                Result.failure(
                    LoginException(
                        NullPointerException("AvsNull"),
                        EnumLoginTypeException.AVSERV
                    )
                )

            }

            (urls == null || urls.isEmpty()) -> {
                Timber.e(Exception("Urls empty"))
                Result.failure(
                    LoginException(
                        NullPointerException("UrlsNull"),
                        EnumLoginTypeException.URLS
                    )
                )
            }

            else -> {
                // userProfileBean is a local val already matched against null above, so it is
                // non-null here.
                mixPanelInit(userProfileBean)
                Result.success(true)
            }
        }

        // A failure Result always holds a throwable, so a false flag is never paired with null.
        return if(result.isSuccess) {
            Pair(true, null)
        } else {
            Pair(false, result.exceptionOrNull())
        }
    }

    private fun mixPanelInit(bean: UserProfileBean) {
        /*
                    (se idTracking è null passiamo idAnagrafica che sarà presente)
                */
        val analyticAndCrashlyticsId = bean.idTracking ?: bean.idAnagraphic!!
        // Uses idTracking, falling back to idAnagraphic when idTracking is null.
        HypeCrashlytics.identifyUser(analyticAndCrashlyticsId)
        HypeMixPanel.initPostLogin(bean, AuthHelper.getIdMergeAlias())
        // The event name depends on AuthHelper's fast-analytics flag.
        HypeMixPanel.track(if (AuthHelper.getFastAnalytics()) "LOGIN_FAST" else "LOGIN_DONE")
    }

    fun postLoginActions(isNewDevice: Boolean = false) {
        viewModelScope.launch {
            loader.value = true
            cachedDashBean = null
            if (isNewDevice)
                // Device registration uses the stored biometric flag and runs before the delay and
                // the service loading.
                saveDeviceRepository.saveDevice(AuthHelper.getBioFlag())
            isSuccess.value = try {
                delay(500)
                val result = loadDefaultServices()
                if (result.first) {
                    Result.success(true)
                } else {
                    // The second value is non-null whenever the flag is false, as guaranteed by
                    // loadDefaultServices.
                    Result.failure(result.second!!)
                }
            } catch (e: Throwable) {
                // Any throwable from the delay or loading is logged and turned into a failure
                // instead of escaping the coroutine.
                HypeCrashlytics.logException(e)
                Result.failure(e)
            }
            // Reset after isSuccess is set, so observers receive the result before the loader
            // turns off.
            loader.value = false
        }
    }

}
