/*
 * Backs the profile screen: each public method launches a coroutine in viewModelScope, calls
 * injected repositories or helpers, and reports results by posting to the SingleLiveEvent fields
 * the UI observes. Most of these methods post liveLoading true before their work and false after
 * it, and report failures by posting true to liveError. Construction starts a questionnaire fetch
 * whose result is kept in questionnaireDeferred and later read by loadQarDisclaimer to choose a
 * disclaimer code. getProfileData starts the bank, counter, plan and chip requests concurrently
 * while it loads the user, then posts each result in a fixed order.
 */
package it.hype.app.ui.profile.main

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.ImageUtil
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.generics.capitalize
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.menu.RemoteChipUpgrade
import it.hype.core.model.vo.profile.AppCounter
import it.hype.core.model.vo.profile.HYPEPlanBean
import it.hype.core.model.vo.profile.PrettyLimits
import it.hype.core.model.vo.profile.PrettyProfileData
import it.hype.core.model.vo.profile.QuestionnaireInfo
import it.hype.core.oldcore.multihypeservices.getBankCoordinatesSuspendable
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.menu.MenuRepository
import it.hype.core.repository.profile.ProfileRepository
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileViewModel : ViewModel(), KoinComponent {

    // LiveData
    val liveLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Only ever receives true; observers treat any emission as a failure signal.
     */
    val liveError: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showProfileData: SingleLiveEvent<PrettyProfileData> = SingleLiveEvent()
    val showCounters: SingleLiveEvent<List<AppCounter>> = SingleLiveEvent()
    val showPrettyLimits: SingleLiveEvent<PrettyLimits> = SingleLiveEvent()
    val enableDocuments: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val updateImage: SingleLiveEvent<Bitmap> = SingleLiveEvent()
    val showPlan: SingleLiveEvent<HYPEPlanBean> = SingleLiveEvent()
    val liveUpgradeChip: SingleLiveEvent<RemoteChipUpgrade> = SingleLiveEvent()
    val liveShowNewHelp: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val liveShowQarRow: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val qarDisclaimer: SingleLiveEvent<DisclaimerPage> = SingleLiveEvent()
    /**
     * Receives the downloaded GDPR document produced by getGDPR.
     */
    val livePdfFile: SingleLiveEvent<File> = SingleLiveEvent()

    // Repositories
    private val availableServiceRepository: AvailableServiceRepository by inject()
    internal val profileRepository: ProfileRepository by inject()
    internal val menuRepository: MenuRepository by inject()
    private val userRepository: UserRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()

    // Context
    private val context: Context by inject()

    // Function execution variables
    private var questionnaireDeferred: QuestionnaireInfo? = null

    init {
        // The fetch is asynchronous, so questionnaireDeferred stays null until the response
        // arrives, and readers in the meantime treat the questionnaire as not fillable. A missing
        // body or a null fillable hides the questionnaire row by posting false.
        viewModelScope.launch {
         // Get Questionnaire info
            questionnaireDeferred = profileRepository.getQuestionnaireInfo().body()
            //show questionnaire option
            liveShowQarRow.postValue(questionnaireDeferred?.fillable ?: false)
        }

    }

    /**
     * Runs on the IO dispatcher. Returns null when generateBitmap yields null, because the
     * labelled return leaves withContext directly, or when any step throws, because runCatching
     * turns the exception into null. Otherwise it center-crops the bitmap and then scales it.
     */
    private suspend fun cropImage(uri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val bitmap = ImageUtil.generateBitmap(context, uri) ?: return@withContext null
                ImageUtil.scaleBitmap(ImageUtil.centerCropBitmap(bitmap))
            }.getOrNull()
        }
    }
    /**
     * Builds the annual recharge limit widget. Limits are shown only for premium or next user
     * levels. If a null counter description is present, the reset text falls back to a string
     * resource followed by January 1 of the year after the current Calendar year.
     */
    private fun getLimits(counter: AppCounter): PrettyLimits {
        val showLimits = AuthHelper.userLevel.isPremium() || AuthHelper.userLevel.isNext()

        // Null value and limit are formatted as 0. getSum receives them as strings, so a Float
        // value is passed in its default text form.
        val formattedSpending = getSum("${counter.value ?: 0}", hypeLocale)
        val limitText = "$formattedSpending  su ${getSum("${counter.limit ?: 0}", hypeLocale)}"

        // Percentage of the limit already used, rounded down: a value of 999 against a limit of
        // 1000 gives 99, not 100. A null value counts as 0, and a null or zero limit divides by
        // 100, so the result then equals the value.
        val percentage = (BigDecimal("${counter.value ?: 0}") * BigDecimal("100"))
            .divide(BigDecimal("${counter.limit?.takeIf { it != 0f } ?: 100}"), RoundingMode.DOWN).toInt()

        val resetText = counter.description
            ?: ("${context.resources.getString(R.string.azzeramento)} 01/01/${Calendar.getInstance().get(Calendar.YEAR) + 1}")

        return PrettyLimits(
            showLimits,
            limitText,
            percentage,
            resetText
        )
    }

    /**
     * This function will allow to show the document section
     */
    fun areDocumentsAvailable() {
        // The check covers only the SELLABOX_HYPE service, and its Boolean result drives the
        // documents section.
        viewModelScope.launch {
            //show loading
            liveLoading.postValue(true)

            //Get available services
            val availableServices = availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.SELLABOX_HYPE))

            //Post documents section
            enableDocuments.postValue(availableServices)

            //hide loading
            liveLoading.postValue(false)
        }
    }

    /**
     * This function will get the GDPR document
     */
    fun getGDPR() {
        // The download saves the file under a fixed local name. A null result from the downloader
        // is reported through liveError, and loading is hidden in both cases.
        viewModelScope.launch {
            //show loading
            liveLoading.postValue(true)

            //get GDPR
            //download and save pdf
            val file = "https://api.service.example/v1/rest/documents/pdfs/legal/gdpr/1".pdfDownloaderCoreSuspendable("gdpr_app.pdf")

            //check file
            file?.let {
                livePdfFile.postValue(it)
            } ?: liveError.postValue(true)


            //hide loading
            liveLoading.postValue(false)
        }
    }

    /**
     * This method will get profile data
     */
    fun getProfileData() {
        // Each async block starts at once as a child of this coroutine, so the bank, counter, plan
        // and chip calls overlap with getUserProfile. Results are then awaited in sequence, and
        // every post waits for its own request.
        viewModelScope.launch {
            //show progress bar
            liveLoading.postValue(true)


            //get IBAN
            val userCoordinatesDeferred = async {
                // A null bank or IBAN becomes an empty string, so the label then reads "IBAN: "
                // with nothing after it.
                val bank = getBankCoordinatesSuspendable(false)
                bank?.iban.orEmpty()
            }
            //get counters
            val countersDeferred = async { profileRepository.getAllCounters() }
            //get plan
            val planDeferred = async { profileRepository.getPlan() }
            //get upgrade chip
            val upgradeDeferred = async { menuRepository.getRemoteChipUpgrade() }

            //get user
            val userBean = userRepository.getUserProfile()
            //create name and surname
            val nameSurname = "${userBean?.firstname?.lowercase(hypeLocale)?.capitalize().orEmpty()} ${userBean?.lastname?.lowercase(hypeLocale)?.capitalize().orEmpty()}"

            //get IBAN
            val iban: String = userCoordinatesDeferred.await()

            //create user data
            val userData = PrettyProfileData(
                nameSurname,
                "IBAN: $iban",
                null,
                userBean?.imageUri
            )

            //show user data
            showProfileData.postValue(userData)


            //get counters
            val counters = countersDeferred.await()
            // With a null counter list, neither counters nor limits are posted. If several annual
            // recharge counters exist, findLast keeps the last one. The rest are sorted by
            // ascending priority. When no annual recharge counter exists, null is posted to
            // showPrettyLimits.
            counters?.let {
                //get recharge annual limits
                val recharge = it.findLast { counter -> counter.isAnnualRecharge() }
                //show other counters
                showCounters.postValue(it.filter { counter -> counter.isNotAnnualRecharge() }.sortedBy { counter -> counter.priority })
                //show recharge limits
                showPrettyLimits.postValue(recharge?.let { counter ->
                    getLimits(
                        counter
                    )
                })
            }

            //get plan
            val plan = planDeferred.await()
            // A null plan posts nothing, so observers keep whatever they last showed.
            plan?.let {
                //show plan
                showPlan.postValue(it)
            }

            // The chip value is posted even when the response or its data is null, so observers
            // must handle null.
            val upgradeChip = upgradeDeferred.await()
            //show chip upgrade
            liveUpgradeChip.postValue(upgradeChip?.body()?.data)

            //hide progress bar
            liveLoading.postValue(false)
        }
    }

    /**
     * Check whether the new help must be shown
     */
    fun startHelp() {
        viewModelScope.launch {
            // This does not touch liveLoading or liveError. It only forwards the remote config
            // flag.
            val openHelp = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_NEW_HELP)


            liveShowNewHelp.postValue(openHelp)
        }
    }

    /**
     * Update profile picture
     *
     * @param imageCaptureUri is uri of the photo
     */
    fun updateProfilePic(imageCaptureUri: Uri) {
        viewModelScope.launch {
            liveLoading.postValue(true)
            // The loading flag must be cleared here because the early return skips the final
            // liveLoading post. A failed crop or decode is reported as an error without attempting
            // any upload.
            val bitmap = cropImage(imageCaptureUri) ?: run {
                liveError.postValue(true)
                liveLoading.postValue(false)
                return@launch
            }
            val stream = ImageUtil.compressToByteArray(bitmap)
            // On success, the same cropped bitmap is posted so the screen can show it without
            // reloading it from the server.
            val success = profileRepository.uploadProfileImage(stream)
            if (success) {
                updateImage.postValue(bitmap)
            } else {
                liveError.postValue(true)
            }
            liveLoading.postValue(false)
        }
    }

    /**
     * The disclaimer code depends on both a service check and the questionnaire info fetched in
     * init. If that fetch has not finished yet, the questionnaire counts as not fillable.
     */
    fun loadQarDisclaimer() {
        viewModelScope.launch {
            //show loading
            liveLoading.postValue(true)

            //get services availability
            val questionnairePropertiesAvailable = availableServiceRepository.checkServices(arrayOf(EnumAvailableServices.RACCOLTA_QA_PROFILO))

            //get questionnaire fillable
            val qarFillable = questionnaireDeferred?.fillable ?: false

            //Define disclaimerCode
            val disclaimerCode = when {
                // Cases are tested in order. Available and fillable picks the first code. Any
                // non-fillable questionnaire picks the second code, whatever the service check
                // says. Fillable but unavailable falls to the third code.
                questionnairePropertiesAvailable && qarFillable -> "RACCOLTA_QA_PROFILO"
                !qarFillable -> "RACCOLTA_QA_MINORE"
                else -> "RACCOLTA_QA_OFF"
            }

            //get disclaimer
            val disclaimerResponse = disclaimerRepo.getDisclaimer(disclaimerCode)

            // A response with null data is reported through liveError instead of posting a
            // disclaimer.
            disclaimerResponse.data?.let {
                qarDisclaimer.postValue(it)
            } ?: liveError.postValue(true)

            //hide loading
            liveLoading.postValue(false)

        }
    }
}
