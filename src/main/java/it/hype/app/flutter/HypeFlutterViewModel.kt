/*
 * Serves a Flutter screen's native bridge: each public method runs work on viewModelScope against
 * repositories resolved through Koin, then hands the result back through a callback, a
 * MethodChannel.Result or one of the SingleLiveEvent streams. The PDF flow is split into two
 * calls: savePdfData stores the url and name in the SavedStateHandle, and downloadPdf reads them
 * back later. Failures that the screen must show go to liveError as true. The redirect methods
 * choose between a caller-supplied deep link and the home link, based on the user's age and on
 * service availability flags.
 */
package it.hype.app.flutter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.notification.NotificationPublisherToApp
import it.hype.app.ui.profile.DocumentEntity
import it.hype.app.ui.profile.toEntity
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.api.menu.MenuService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.insurance.AllInsuranceBundle
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import it.hype.core.repository.menu.MenuRepository
import it.hype.core.repository.profile.PersonalInfoRepository
import it.hype.core.repository.profile.ProfileRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.File

class HypeFlutterViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(),
    KoinComponent {
    /**
     * Emits true whenever a PDF download or a disclaimer fetch produces no result.
     */
    private val liveError = SingleLiveEvent<Boolean>()
    private val liveShowPdf = SingleLiveEvent<File?>()
    private val liveQarDisclaimer = SingleLiveEvent<DisclaimerPage?>()
    /**
     * Deep link that goToHome parses into the fallback Uri for every redirect that is refused.
     */
    private val homeString = "android-app:/it.hype.app/home"

    /**
     * Keys under which savePdfData stores values in the SavedStateHandle and downloadPdf reads
     * them back.
     */
    companion object {
        private const val PDF_URL = "pdf_url"
        private const val PDF_NAME = "pdf_name"
    }

    private val userProfileInfo = MutableLiveData<UserProfileBean?>()

    /**
     * Each injected dependency is resolved through Koin lazily, on first access.
     */
    private val dashboardRepository: DashboardRepository by inject()

    private val userRepository: UserRepository by inject()

    private val insuranceRepository: InsuranceMainRepository by inject()

    private val availableServiceRepository: AvailableServiceRepository by inject()

    private val gson: Gson by inject()

    private val profileRepository: ProfileRepository by inject()

    private val disclaimerRepo: DisclaimerRepository by inject()

    private val service: MenuService by inject()

    private val menuRepository: MenuRepository by inject()

    private val personalInfoRepo : PersonalInfoRepository by inject()

    private val crmManager : CrmManager by inject()
    fun getLiveError(): SingleLiveEvent<Boolean> = liveError
    /**
     * runBlocking holds the calling thread until the suspend check finishes, so the answer can be
     * returned synchronously; ref stays false only if the block ends without assigning it.
     */
    fun checkService(serviceToCheck: EnumAvailableServices): Boolean {
        var ref = false
        runBlocking {
            ref = availableServiceRepository.checkServices(arrayOf(serviceToCheck))
        }
        return ref
    }

    /**
     * Needs savePdfData to have been called first. If either key is missing, or the downloader
     * returns null, liveError fires instead; for example a saved url "docs/a.pdf" is fetched from
     * the cloud base url followed by "/docs/a.pdf".
     */
    fun downloadPdf() {
        viewModelScope.launch {
            val savedUrl = savedStateHandle.get<String?>(PDF_URL)
            val savedName = savedStateHandle.get<String?>(PDF_NAME)
            val bean = savedUrl?.let {
                savedName?.let {
                    "${UrlEnvironment.hypeCloudUrl()}/$savedUrl".pdfDownloaderCoreSuspendable(
                        savedName,
                        true
                    )
                }
            }
            if (bean != null) {
                liveShowPdf.postValue(bean)
            } else {
                liveError.postValue(true)
            }
        }
    }

    fun getLiveShowPdf(): SingleLiveEvent<File?> = liveShowPdf
    fun getLiveQarDisclaimer(): SingleLiveEvent<DisclaimerPage?> = liveQarDisclaimer

    fun getHomeString(): String = homeString
    /**
     * Always sends a JSON object with the three keys imageUri, firstname and lastname. A null
     * profile or a null field becomes "", so {"firstname":"Ann"} with no other data yields empty
     * imageUri and lastname.
     */
    fun getProfileData(onDataReceived: (String) -> Unit) {
        viewModelScope.launch {
            val profileData = userRepository.getUserProfile()
            val profileInfo = profileData?.let {
                mapOf(
                    "imageUri" to (it.imageUri ?: ""),
                    "firstname" to (it.firstname ?: ""),
                    "lastname" to (it.lastname ?: "")
                )
            } ?: mapOf(
                "imageUri" to "",
                "firstname" to "",
                "lastname" to ""
            )

            onDataReceived(gson.toJson(profileInfo))
        }

    }

    /**
     * Compares each banner's location with the enum constant's name and returns the first match;
     * onResult gets null when the list is null or nothing matches.
     */
    fun getPromoBanner(bannerType: CrmPromoBannerLocation, onResult: (CrmGenericBean?) -> Unit) {
        viewModelScope.launch {
            val banners = crmManager.getCrmPromoBanners()
            val result = banners?.find { it.location == bannerType.name }
            onResult(result)
        }
    }

    /**
     * A failed result or a null spendable both report 0.0, so the callback cannot tell an error
     * from a zero balance.
     */
    fun getBalance(onDataReceived: (Double) -> Unit) {
        viewModelScope.launch {
            val result = dashboardRepository.getBalance()
            val result2 = result.getOrNull()
            val balance = (result2?.spendable) ?: 0.0
            onDataReceived(balance)
        }

    }

    fun checkAge(): Int = AuthHelper.getAge()

    /**
     * A MethodChannel.Result may be answered only once; the ref flag keeps later OTP notifications
     * from replying again.
     */
    fun getPaymentOtp(result: MethodChannel.Result) {
        viewModelScope.launch {
            // only the first received OTP is returned to Flutter
            var ref = false
            NotificationPublisherToApp.registerOnMainThread {
                if (!ref) {
                    result.success(it)
                    ref = true
                }
            }
        }

    }

    /**
     * Each branch calls result.success(null) exactly once so the Flutter call completes, then
     * either opens the detail screen or redirects.
     */
    fun getInsurance(
        type: InsuranceSubType,
        contextGetter: () -> Context?,
        result: MethodChannel.Result,
        redirectToMainInsurance: () -> Unit
    ) {
        viewModelScope.launch {
            val bundle = insuranceRepository.getInsurance()
            // A user with no active and no expired policies is sent to the main insurance screen.
            if (bundle.actives.isEmpty() && bundle.expiredList.isEmpty()) {
                result.success(null)
                redirectToMainInsurance()
            } else {
                val allInsuranceBundle = AllInsuranceBundle(
                    bundle.actives,
                    bundle.expiredList
                )
                // Only active policies are searched. If the context is gone, Flutter still gets
                // its reply but no navigation happens.
                contextGetter()?.let { context ->
                    val insurance = allInsuranceBundle.actives.find { it.type == type }
                    if (insurance != null) {
                        // The detail screen is keyed by the super type's string plus the policy
                        // id.
                        val superType = type.getSuperType()
                        val intent = Intent(context, InsuranceDetail::class.java).apply {
                            putExtra("Insurance_type", superType.string)
                            putExtra("Insurance_id", insurance.id)
                        }
                        result.success(null)
                        ContextCompat.startActivity(context, intent, null)
                    } else {
                        result.success(null)
                        redirectToMainInsurance()
                    }
                } ?: result.success(null)
            }
        }
    }

    /**
     * An exception from getDocuments is caught by runCatching and dropped, and an unsuccessful
     * response is only logged, so in both cases the callback is never called.
     */
    fun getIdDocuments(onDocumentReceived: (List<DocumentEntity>) -> Unit) {
        viewModelScope.launch {
           runCatching { personalInfoRepo.getDocuments() }.onSuccess {
               if (it.isSuccessful) {
                   val entityList = it.body()?.map {it.toEntity() } ?: listOf()
                   // Only documents with a raw expiry date are passed on.
                   val list = entityList.filter { it.rawExpiringDate != null }
                   onDocumentReceived(list)
               } else{
                   Timber.d(it.message())
               }
           }
        }

    }

    /**
     * A non-null fillable argument skips the questionnaire request. A missing body or fillable
     * field counts as false. onDone runs after either the disclaimer or the error has been posted.
     */
    fun openQarDisclaimer(fillable: Boolean?, onDone: () -> Unit) {
        viewModelScope.launch {
            val isFabVisible = fillable ?: profileRepository.getQuestionnaireInfo()
                .body()?.fillable ?: false

            val OnOffCodeService =
                availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.RACCOLTA_QA_PROFILO))

            // Fillable with the service on gives RACCOLTA_QA_PROFILO. Not fillable gives
            // RACCOLTA_QA_MINORE whatever the service flag is. Fillable with the service off gives
            // RACCOLTA_QA_OFF.
            val disclaimerType =
                if (OnOffCodeService && isFabVisible) "RACCOLTA_QA_PROFILO" else if (!isFabVisible) "RACCOLTA_QA_MINORE" else "RACCOLTA_QA_OFF"

            val disclaimer = disclaimerRepo.getDisclaimer(disclaimerType).data

            if (disclaimer != null) {
                liveQarDisclaimer.postValue(disclaimer)
            } else {
                liveError.postValue(true)
            }
            onDone()
        }
    }

    /**
     * With services null only the age rule applies; otherwise the service must also be available.
     * For example, adultOnly true with age 17 goes home even when the service is on, and adultOnly
     * false goes to url whenever the service is on.
     */
    fun redirectTo(
        url: String,
        services: EnumAvailableServices?,
        adultOnly: Boolean,
        navigateTo : (Uri) -> Unit
    ) {
        viewModelScope.launch {
            if(services == null){
                if ((adultOnly && AuthHelper.getAge() >= 18) || !adultOnly) {
                    navigateTo.goToUrl(url)
                } else {
                    navigateTo.goToHome(this@HypeFlutterViewModel)
                }
            }
            else {
                val booleanValue = availableServiceRepository.checkServices(arrayOf(services))
                if ((adultOnly && AuthHelper.getAge() >= 18 && booleanValue) || (!adultOnly && booleanValue)) {
                    navigateTo.goToUrl(url)
                } else {
                    navigateTo.goToHome(this@HypeFlutterViewModel)
                }
            }
        }
    }

    /**
     * A given url is fetched through the menu service; without one the repository's default
     * upgrade data is used. A missing body or data sends the user home.
     */
    fun redirectToUpgrade(
        url: String?,
        navigateTo: (Uri) -> Unit
    )
    {
        viewModelScope.launch {
            val result =
                url?.let { service.fetchRemoteChipUpgrade(it) } ?: menuRepository.getRemoteChipUpgrade()
            val pdata = result?.body()?.data ?: return@launch navigateTo.goToHome(this@HypeFlutterViewModel)
            val landing = pdata.landingUrl
            val link = pdata.link
            val return_url = pdata.returnUrl
            // The three values are joined without encoding, so link L, landing P and return R give
            // android-app:/it.hype.app/upgrade?url=L&landingUrl=P&returnUrl=R.
            val finalLink = "?url=" + link + "&landingUrl=" + landing + "&returnUrl=" + return_url
            val finalUri =
                Uri.parse("android-app:/it.hype.app/upgrade".plus(finalLink))
            navigateTo(finalUri)
        }
    }

    /**
     * Storing the values in the SavedStateHandle lets downloadPdf find them even after the process
     * has been recreated.
     */
    fun savePdfData(pdfUrl : String, pdfName : String){
        savedStateHandle[PDF_URL] = pdfUrl
        savedStateHandle[PDF_NAME] = pdfName
    }

    /**
     * Parses the string and passes it to the navigation lambda that is the receiver.
     */
    private fun ((Uri) -> Unit).goToUrl(string: String){
        val uri = Uri.parse(string)
        this.invoke(uri)
    }

    /**
     * Takes the model only to read its homeString, then navigates with the parsed Uri.
     */
    private fun ((Uri) -> Unit).goToHome(model: HypeFlutterViewModel){
        val uri = Uri.parse(model.homeString)
        this.invoke(uri)
    }
}
