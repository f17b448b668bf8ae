/*
 * Hosts the Flutter UI inside the native app and connects Dart method channels to native
 * navigation, dialogs and HypeFlutterViewModel. setArguments builds the launch bundle first:
 * initial route, engine group, Dart entrypoint arguments and view options. When the engine is
 * ready, configureFlutterEngine registers the channels, whose callbacks reply to Flutter and
 * either navigate by android-app deep link or hand the work to the view model. Results the view
 * model produces later (a PDF to open, an error, a QAR landing page) come back through LiveData
 * observed in onCreate. While attached, the fragment stores itself in MainActivity.flutterFragment
 * and clears that field in onDestroy.
 */
package it.hype.app.flutter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import it.hype.app.R
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.profile.ThemeBottomSheet
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isHuaweiFlavor
import it.hype.app.util.openPdf
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.environment.Environment
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class HypeFlutterFragment : FlutterFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the instance survives configuration changes but
     * not removal of the fragment.
     */
    private val viewModel: HypeFlutterViewModel by viewModels()
    /**
     * Must be registered when the fragment is constructed, because registerForActivityResult has
     * to be called before the fragment is created. A denied permission still leads to downloadPdf
     * when androidWithDefaultWritePermission is true; only a denial without that flag shows the
     * toast.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            if (isGrant.not() && androidWithDefaultWritePermission.not()) {
                showToast(R.string.no_possiamo_aprire_documento)
            } else {
                viewModel.downloadPdf()
            }
        }

    /**
     * Produces the environment name passed as the first Dart entrypoint argument: PRO gives
     * "prod", PRE gives "preprod", and any other value gives "dev".
     */
    private fun Environment.getFlutterEnvironment(): String {
        return when (this) {
            Environment.PRO -> "prod"
            Environment.PRE -> "preprod"
            else -> "dev"
        }
    }

    /**
     * Registers the channels that need no callbacks into this fragment; each pair maps a channel
     * name to its handler.
     */
    private fun registerCoreMethodChannels(engine: FlutterEngine) {
        engine.dartExecutor.binaryMessenger.registerMethodChannel(
            FLUTTER_DATA_CHANNEL to FlutterDataMethodChannel(),
            METHOD_CHANNEL_GESTURE to FlutterGestureMethodChannel(),
            TRACKING_METHOD_CHANNEL to FlutterTrackingMethodChannel(),
            LOGGING_METHOD_CHANNEL to ExceptionLoggerMethodChannel()
        )
    }

    /**
     * FlutterFragment calls this once the engine exists; super runs first so its default setup is
     * in place before the app's channels are added.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        registerCoreMethodChannels(flutterEngine)

        // The URL and name are saved in the view model before the permission request, because the
        // permission callback calls downloadPdf, which takes no arguments.
        val pdfDownloadMethodChannel = FlutterPdfDownloadMethodChannel { pdfUrl, pdfName ->
            viewModel.savePdfData(pdfUrl, pdfName)
            requestPermission.launch(writeStoragePermission)
        }
        // Most handlers here reply success(null) to Flutter and then navigate with a deep link
        // through this fragment's NavController.
        val navigateToNativeMethodChannel = FlutterGoToNativeMethodChannel(
            goToRecharge = { result ->
                val deepLink = "android-app:/it.hype.app/recharge_hype".toUri()
                result.success(null)
                findNavController().navigate(deepLink)
            },
            goToCard = { result ->
                val deepLink = "android-app:/it.hype.app/card".toUri()
                result.success(null)
                findNavController().navigate(deepLink)
            },
            goToHelp = { result ->
                val deepLink = "android-app:/it.hype.app/help".toUri()
                findNavController().navigate(deepLink)
                result.success(null)
            },
            openWebUrl = { platform, result ->
                result.success(null)
                requireActivity().browser(platform)
            },
            sessionExpired = {
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so the emission is tied to this fragment's
                    // lifecycle.
                    AuthHelper.emitAuthState(AuthenticationState.UNAUTHENTICATED)
                }
            },
            changeTheme = {
                ThemeBottomSheet().show(requireActivity().supportFragmentManager, "")
            },
            sendOrRequestMoney = { action: P2pAction, result ->
                with(P2PSessionStorage) {
                    // The shared P2P session is cleared before the new action is set, so state
                    // from an earlier send or request flow does not carry into the p2p_list
                    // screen.
                    p2pSession.clear()
                    setAction(action)
                }
                result.success(null)
                val deepLink = "android-app:/it.hype.app/p2p_list".toUri()
                findNavController().navigate(deepLink)
            },
            rechargeViaCash = { provider, result ->
                val sessionProviderSelected = getKoinScope().get<SessionProviderSelected>()
                sessionProviderSelected.setProvider(provider)
                var deepLink = "android-app:/it.hype.app/recharge_via_cash".toUri()
                when (provider) {
                    "sisal" -> {
                        // For "sisal", the target falls back to home when SISAL_DEPOSIT is
                        // unavailable or checkAge() is 14 or less. For example, age 14 goes home,
                        // while age 15 with the service goes to recharge_via_cash. The provider
                        // has already been stored in SessionProviderSelected even when the
                        // fallback applies.
                        if (viewModel.checkService(EnumAvailableServices.SISAL_DEPOSIT).not() ||
                            viewModel.checkAge() <= 14
                        ) deepLink = "android-app:/it.hype.app/home".toUri()
                    }

                    "incassa" -> {
                        // Same rule for "incassa" with INCASSA_DEPOSIT. Any other provider string
                        // skips both checks and keeps the recharge_via_cash link.
                        if (viewModel.checkService(EnumAvailableServices.INCASSA_DEPOSIT).not() ||
                            viewModel.checkAge() <= 14
                        ) deepLink = "android-app:/it.hype.app/home".toUri()
                    }
                }
                result.success(null)
                findNavController().navigate(deepLink)
            },
            redirectTo = { url, path, useLamw, result ->
                viewModel.redirectTo(url, path, useLamw) { deepLink ->
                    findNavController().navigate(deepLink)
                    // The reply is sent only after the view model supplies a deep link and
                    // navigation has been started, so Flutter waits on the view model's lookup.
                    result.success(null)
                }
            },
            redirectToInsurance = { insuranceType, result ->
                viewModel.getInsurance(
                    type = insuranceType,
                    contextGetter = { context },
                    result = result,
                    redirectToMainInsurance = {
                        val deepLink =
                            "android-app:/it.hype.app/main_insurance_section".toUri()
                        findNavController().navigate(deepLink)
                    }
                )
            },
            redirectToUpgrade = { url, result ->
                viewModel.redirectToUpgrade(url) { deepLink ->
                    result.success(null)
                    findNavController().navigate(deepLink)
                }
            },
            openQar = { landingPage, result ->
                viewModel.openQarDisclaimer(landingPage) {
                    // Flutter is answered from the view model's callback; the disclaimer page
                    // itself is shown by the observer registered in onCreate.
                    result.success(null)
                }
            },
            goToWolfUpselling = {
                val deepLink = "android-app:/it.hype.app/wolf_upselling".toUri()
                findNavController().navigate(deepLink)
            },
            goToIdDocuments = { result ->
                viewModel.getIdDocuments { idDocList ->
                    val direction = if (idDocList.size > 1) {
                        // More than one document opens the list screen with every document.
                        HypeFlutterFragmentDirections.toIdDocumentsList(idDocList.toTypedArray())
                    } else {
                        // With one document, its fields fill the bottom dialog. With an empty
                        // list, getOrNull gives null, so the dialog gets empty strings and type id
                        // 0.
                        val idDoc = idDocList.getOrNull(0)
                        HypeFlutterFragmentDirections.toIdCardBottomDialog(
                            idDoc?.documentType.orEmpty(),
                            idDoc?.documentTypeId ?: 0,
                            idDoc?.documentNumber.orEmpty(),
                            idDoc?.issuePlace.orEmpty(),
                            idDoc?.emissionDate.orEmpty(),
                            idDoc?.expiringDate.orEmpty()
                        )
                    }
                    findNavController().navigate(direction)
                    result.success(null)
                }
            },
            goToMenu = {
                findNavController().navigate(
                    HypeFlutterFragmentDirections.toMenuFragment()
                )
            },
        )

        // Replies with a JSON string holding title, body, icon and color, or with null when the
        // view model reports no banner for that location.
        val promoLampoMethodChannel = FlutterPromoLampoMethodChannel { promoBannerLocation, result ->
            viewModel.getPromoBanner(promoBannerLocation) {
                result.success(
                    it?.let {
                        JSONObject(
                            mapOf(
                                "title" to it.title,
                                "body" to it.body,
                                "icon" to it.icon,
                                "color" to it.color
                            )
                        ).toString()
                    }
                )
            }
        }

        // Created without callbacks, unlike the other channels in this method.
        val sessionMethodChannel = FlutterSessionMethodChannel()

        // Balance and profile data are passed to Flutter exactly as the view model returns them.
        val userInfoMethodChannel = UserInfoMethodChannel(
            onGetBalance = { result ->
                viewModel.getBalance { balance -> result.success(balance) }
            },
            onGetProfileData = { result ->
                viewModel.getProfileData { result.success(it) }
            }
        )
        // The raw result goes to the view model, which is responsible for answering the OTP
        // request.
        val paymentsDataMethodChannel = PaymentDataMethodChannel { result ->
            viewModel.getPaymentOtp(result)
        }

        // Registering MethodChannels
        flutterEngine.dartExecutor.binaryMessenger.registerMethodChannel(
            PDF_DOWNLOAD_METHOD_CHANNEL to pdfDownloadMethodChannel,
            NAVIGATE_TO_NATIVE_METHOD_CHANNEL to navigateToNativeMethodChannel,
            SESSION_METHOD_CHANNEL to sessionMethodChannel,
            USER_INFO_METHOD_CHANNEL to userInfoMethodChannel,
            PAYMENTS_DATA_METHOD_CHANNEL to paymentsDataMethodChannel,
            PROMO_LAMPO_METHOD_CHANNEL to promoLampoMethodChannel
        )

        // Only the Huawei flavor gets the HMS remote config channel. It receives lifecycleScope,
        // so its coroutines end with this fragment.
        if (isHuaweiFlavor) {
            flutterEngine.dartExecutor.binaryMessenger.registerMethodChannel(
                HMS_REMOTE_CONFIG_CHANNEL to HmsRemoteConfigChannel(lifecycleScope)
            )
        }
    }

    /**
     * Registers this fragment on MainActivity so the activity can reach the Flutter fragment.
     * Under any other activity it only logs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.flutterFragment = this
        } else {
            Timber.e("FlutterFragment is running attached to an activity different from MainActivity, behavior is unpredictable")
        }
    }

    /**
     * The observers use the fragment as lifecycle owner, so they stay active from creation until
     * destruction rather than following a view lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every error emission shows the same PDF download toast, whatever the error value is.
        viewModel.getLiveError().observe(this) {
            showToast(R.string.error_download_pdf)
        }
        viewModel.getLiveShowPdf().observe(this) {
            openPdf(it)
        }

        viewModel.getLiveQarDisclaimer().observe(this) { landingPage ->
            GenericDisclaimerPage(
                page = landingPage,
                tagMixpanel = "COMPILA_QAR"
            ).show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * The field is cleared only if it still points to this instance, so a newer fragment that has
     * already registered itself is not unset. This happens before super.onDestroy.
     */
    override fun onDestroy() {
        val activity = requireActivity()
        if (activity is MainActivity) {
            if (activity.flutterFragment == this) {
                activity.flutterFragment = null
            }
        } else {
            Timber.e("FlutterFragment is running attached to an activity different from MainActivity, behavior is unpredictable")
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume and assigns LIGHT_STATUS_BAR as the only system UI flag, replacing any
     * flags set elsewhere.
     */
    override fun onPostResume() {
        super.onPostResume()
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * FlutterFragment calls this when Flutter asks to leave its own navigation stack. Under
     * MainActivity, the activity's back handling takes over and true marks the request as handled;
     * under any other activity the default behavior applies.
     */
    @Suppress("deprecation")
    override fun popSystemNavigator() =
        requireActivity().let { activity ->
            if (activity is MainActivity) {
                activity.handleOnBackPressed()
                true
            } else {
                Timber.e("FlutterFragment is running attached to an activity different from MainActivity, couldn't pop fragment")
                super.popSystemNavigator()
            }
        }

    /**
     * Adds the Flutter launch keys to the caller's bundle, or to a new one when null, and
     * overwrites any existing values under the same keys.
     */
    override fun setArguments(args: Bundle?) {
        (args ?: Bundle()).apply {
            // Appends the user level and flavor to the caller's initialRoot. For example,
            // initialRoot "/home", userLevel 2 and the consumer flavor give
            // "/home?userLevel=2&appFlavor=consumer".
            putString(
                /* key = */ "initial_route",
                /* value = */ "${getString(INITIAL_ROOT)}?userLevel=${AuthHelper.userLevel}&appFlavor=${if (isBusinessFlavor) "business" else "consumer"}"
            )
            // Asks FlutterFragment to create its engine from the cached engine group with this id
            // instead of creating a standalone engine.
            putString(/* key = */ "cached_engine_group_id", /* value = */ "MAIN_ENGINE_GROUP")
            putString(/* key = */ "dart_entrypoint", /* value = */ "main")
            // Dart main receives two arguments: the environment name and the environment URL with
            // a trailing slash, for example "prod" and the PRO URL followed by "/".
            putStringArrayList(
                /* key = */ "dart_entrypoint_args",
                /* value = */ arrayListOf(
                    /* elements = */ *arrayOf(
                    UrlEnvironment.environment.getFlutterEnvironment(),
                    "${UrlEnvironment.environment.url}/"
                )
                ))
            // Back presses go to Flutter first; when Flutter cannot pop, popSystemNavigator runs.
            putBoolean(
                /* key = */ "should_automatically_handle_on_back_pressed",
                /* value = */ true
            )
            // Attaches the engine to the host activity, so plugins have access to it.
            putBoolean(/* key = */ "should_attach_engine_to_activity", /* value = */ true)
            // State restoration is off and the view is opaque, so Flutter starts from the initial
            // route on each launch and draws no transparent background.
            putBoolean(/* key = */ "enable_state_restoration", /* value = */ false)
            putString(
                /* key = */ "flutterview_transparency_mode",
                /* value = */ TransparencyMode.opaque.name
            )

            // The merged bundle is handed to super, which stores it as the fragment's arguments.
            super.setArguments(this)
        }
    }

    /**
     * Each channel name must match the name the Dart side uses, because method channels pair their
     * two ends by name.
     */
    companion object {
        private const val INITIAL_ROOT = "initialRoot"

        private const val PROMO_LAMPO_METHOD_CHANNEL = "promo_lampo_method_channel"
        private const val PDF_DOWNLOAD_METHOD_CHANNEL = "pdf_download_method_channel"
        private const val NAVIGATE_TO_NATIVE_METHOD_CHANNEL = "navigate_to_native_method_channel"
        private const val SESSION_METHOD_CHANNEL = "session_method_channel"
        private const val USER_INFO_METHOD_CHANNEL = "user_info_method_channel"
        private const val PAYMENTS_DATA_METHOD_CHANNEL = "payments_data_method_channel"
        private const val FLUTTER_DATA_CHANNEL = "flutter_data_channel"
        private const val METHOD_CHANNEL_GESTURE = "method_channel_gesture"
        private const val TRACKING_METHOD_CHANNEL = "tracking_method_channel"
        private const val LOGGING_METHOD_CHANNEL = "logging_method_channel"
        private const val HMS_REMOTE_CONFIG_CHANNEL = "hms_remote_config_channel"
    }
}
