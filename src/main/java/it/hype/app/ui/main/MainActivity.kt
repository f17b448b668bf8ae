/*
 * Hosts the NavHostFragment's NavController behind a bottom bar and turns LiveData events from
 * MainActivityViewModel into navigation, loaders, theme changes and screen launches. Deep links
 * are read from DeepLinksSharedPrefs by selectDeepLinkAction, which either navigates and clears
 * them at once or starts a view-model availability check; the matching observer in
 * availableServiceObserve then reads the same prefs, navigates and clears them. ThemeSharedPrefs
 * is shared by the dark-mode observer and, outside production, by an accelerometer shake toggle.
 * Lifecycle, permission, intent and activity-result calls are forwarded to flutterFragment when it
 * is set, and a CacheDB flag carries a GPAY_REQUEST success to the next deep-link check.
 */
package it.hype.app.ui.main

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tapandpay.TapAndPay
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.HypeAlertBottomSheet
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.selector.HypeBottomSheetSelector
import it.hype.app.databinding.ActivityMainNavigationBinding
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.flutter.HypeFlutterFragment
import it.hype.app.mvp.buyon.shopdetail.BuyonShopDetail2Activity
import it.hype.app.mvp.buyon.shoplist.BuyOnShopActivity
import it.hype.app.mvp.buyon.transaction.BuyonTransactionActivity
import it.hype.app.mvp.evrovex.evrovexLogout
import it.hype.app.mvp.errorview.ErrorActionActivity
import it.hype.app.mvp.getdocuments.StartGetDocumentsActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.app.ui.statistiche.cachedDashBean
import it.hype.app.ui.wolf.getWolfEntryPointUri
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.HypeDeeplinkManager
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepParam
import it.hype.core.model.vo.splashscreen.EnumDeepTarget
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme
import it.hype.core.model.vo.wolf.WolfOfferReference
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.p2p.P2PSessionStorage
import java.net.URLEncoder
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.errorSSLLivedata

/**
 * Every observer below is registered in onCreate with this activity as lifecycle owner, so
 * LiveData delivers values to it only while the activity is at least started and drops it when the
 * activity is destroyed.
 */
@StabilityInferred(parameters = 0)
class MainActivity : AppCompatActivity() {

    // View Binding.
    private lateinit var binding: ActivityMainNavigationBinding

    // ViewModel.
    internal val viewModel: MainActivityViewModel by viewModels()

    // Navigation.
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /**
     * Stays null in production, because shakerListener assigns it only when
     * UrlEnvironment.isNotProduction(); the ?. calls in onStart and onStop then do nothing.
     */
    private var mSensorManager: SensorManager? = null
    /**
     * Filtered measure of recent change in acceleration magnitude; shakerListener seeds it with 10
     * and onSensorChanged compares it against 12.
     */
    private var mAccel // acceleration apart from gravity
            = 0f
    private var mAccelCurrent // current acceleration including gravity
            = 0f
    private var mAccelLast // last acceleration including gravity
            = 0f

    /**
     * Assigned from outside this class; when non-null it receives the post-resume, leave-hint,
     * memory, permission, new-intent and activity-result calls that this activity overrides below.
     */
    var flutterFragment: HypeFlutterFragment? = null

    // Se l'app è in fase di chiusura quando si preme indietro per la seconda volta.
    private var exit = false

    // Listener currently attached to the NavController for the bottom bar menu type.
    private var destinationChangeListener: NavController.OnDestinationChangedListener? = null

    /**
     * Toggles the theme on a shake. Each reading takes the vector length of the three axis values,
     * adds its change since the last reading to 0.9 times the previous filtered value, and acts
     * when the result exceeds 12. Example: from the seed of 10 with both magnitudes at gravity, a
     * still phone gives 9.0; a next reading whose magnitude rises by 4 gives 9.0 × 0.9 + 4 = 12.1,
     * which triggers.
     */
    private val mSensorListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(se: SensorEvent) {
            val x = se.values[0]
            val y = se.values[1]
            val z = se.values[2]
            mAccelLast = mAccelCurrent
            mAccelCurrent = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
            val delta = mAccelCurrent - mAccelLast
            mAccel = mAccel * 0.9f + delta // perform low-pass filter
            if (mAccel > 12) {
                val prefs = ThemeSharedPrefs
                println("Posso cambiare il tema: " + prefs.isThemeShake())
                // isThemeShake works as a lock: it is set before switching and cleared 5000 ms
                // later by the posted runnable, so further readings above 12 inside that window
                // change nothing.
                if (!prefs.isThemeShake()) {
                    prefs.setThemeShake(true)
                    // LIGHT and SYSTEM both switch to dark and DARK switches to light; any other
                    // value switches nothing but still takes the lock. The new type is written
                    // back, so the next shake toggles from it.
                    when (prefs.getTypeTheme()) {
                        TypeTheme.LIGHT -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            prefs.setTypeTheme(TypeTheme.DARK)
                        }
                        TypeTheme.DARK -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            prefs.setTypeTheme(TypeTheme.LIGHT)
                        }
                        TypeTheme.SYSTEM -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            prefs.setTypeTheme(TypeTheme.DARK)
                        }
                        else -> {
                        }
                    }
                    // Posted on the main looper rather than tied to sensor events, so the lock is
                    // released even when no further readings arrive, for example after onStop
                    // unregisters the listener.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { ThemeSharedPrefs.setThemeShake(false) },
                        5000
                    )
                }
            }
        }
    }

    /**
     *  Manage the state of the bottom navigation bar menu,
     *  bottom navbar listener and manage the navigation with the bottom bar.
     */
    @UiThread
    private fun initComponents() {
        // Call this method to redirect dashboard
        viewModel.useDashboard2Check()

        // setupWithNavController keeps the highlighted item in step with the current destination;
        // its own item-selected listener is replaced a few lines below, so tab taps navigate
        // through bottomBarNavigate instead.
        binding.bottomNavbar.setupWithNavController(navController)
        // With a reselected listener set, tapping the tab that is already selected calls only this
        // logger, so no tracking or navigation runs for it.
        binding.bottomNavbar.setOnItemReselectedListener { item ->
            Timber.d("BottomNavigationBar item reselected: $item")
        }
        // Each tap first tracks an event chosen by the tab id (the menu tab tracks a different
        // name on the consumer flavor, and any other id tracks nothing), then navigates; returning
        // true lets the bar mark the item as selected.
        binding.bottomNavbar.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menuFragment -> if (isConsumerFlavor())
                    HypeMixPanel.track("GO_TO_HYPEMEUP")
                else
                    HypeMixPanel.track("GO_TO_MENU")
                R.id.portfolioFragment -> HypeMixPanel.track("GO_TO_PORTAFOGLIO")
                R.id.savings_navigation -> HypeMixPanel.track("GO_TO_RISPARMIO")
                R.id.paymentMenuFragment -> HypeMixPanel.track("GO_TO_PAYMENT")
                R.id.loansMenuFragment -> HypeMixPanel.track("GO_TO_CREDITO")
            }
            navController.bottomBarNavigate(item.itemId)
            true
        }
    }

    /**
     *  View Model Observer.
     */
    private fun viewModelObserve() {
        // Loading - Solid
        viewModel.liveLoading.observe(this, ::showLoader)
        // Alpha is forced to 1 before the visibility change, so this solid loader is fully opaque
        // whatever alpha the view was left with.
        viewModel.solidLoadingLiveData.observe(this) {
            binding.loaderView.alpha = 1f
            binding.loaderView.setVisible(it)
        }

        // Nav Bar
        viewModel.navBarVisible.observe(this) {
            binding.bottomNavbar.setVisible(it)
        }

        // Loan
        viewModel.loanAction.observe(this) { paramMixPanel ->
            HypeMixPanel.track("GO_TO_PRESTITO_PERSONALE", paramMixPanel)
            // Tracks with the parameters the event carries, then always opens loansMenuFragment
            // regardless of the current tab.
            navController.navigate(R.id.loansMenuFragment)
        }

        // BottomNav
        viewModel.useDashboard2LiveData.observe(this) { menuType ->
            binding.bottomNavbar.setupMenu(menuType)
            // The old listener is detached before one is built for the new menu type, so however
            // many times the menu type is emitted, only one DestinationChangeListener stays
            // attached to the NavController.
            destinationChangeListener?.let { navController.removeOnDestinationChangedListener(it) }
            destinationChangeListener = DestinationChangeListener(this, menuType).also {
                navController.addOnDestinationChangedListener(it)
            }
        }

        // SSL Error
        errorSSLLivedata.observe(this) { show ->
            if (show) {
                val intent = ErrorActionActivity.getFromSplash(
                    this,
                    getString(R.string.siamo_spiacenti_hype_non_funziona),
                    getString(R.string.attenzione))
                // CLEAR_TASK with NEW_TASK removes every activity in the task, this one included,
                // and starts the error screen as the only one, so back cannot return to the main
                // flow.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     *  Login State Observer.
     */
    private fun loginStateObserve() {
        // Any emission, whatever its value, sends the user back to login through the back_to_login
        // action.
        viewModel.chUsr.observe(this) { chUsr ->
            navController.navigate(R.id.back_to_login)
        }

        viewModel.requireLogin.observe(this) { require ->
            if (require) {
                // The flag is reset before acting, so a later re-delivery of the stored value sees
                // false and does nothing; one true leads to at most one login navigation.
                viewModel.requireLogin.value = false
                // When LoginFirstPageFragment.onLogin is true nothing but the reset happens;
                // otherwise the loader, every open dialog and the nav bar are hidden before
                // navigating to login_navigation.
                if(!LoginFirstPageFragment.onLogin) {
                    showLoader(false)
                    dismissBottomSheet()
                    viewModel.setNavBarVisible(false)
                    navController.navigate(R.id.login_navigation)
                }
            }
        }

        // Each emission runs the deep-link dispatch, then consumes the card flag that
        // onActivityResult sets after a successful GPAY_REQUEST, then calls openDocumentPopup; the
        // flag is cleared before navigating, so one success opens the card section once.
        viewModel.checkDeepLink.observe(this) {
            selectDeepLinkAction()
            // Se richiesto (es. dopo il flusso GPay), apre la sezione carta.
            if (CacheDB.getInstance(applicationContext).startGestCartaActivity) {
                CacheDB.getInstance(applicationContext).startGestCartaActivity = false
                showCardFragment()
            }
            StartGetDocumentsActivity.openDocumentPopup(this)
        }
    }

    /**
     *  Navigation Observer.
     */
    private fun navigationObserver() {
        // These observers react to the event alone, not its value, and turn each emission into one
        // navigation, some with a tracked event first.
        viewModel.liveStartPayShopActivity.observe(this) {
            navController.navigate(R.id.p2b_navigation)
        }

        viewModel.liveStartBankTransferActivity.observe(this) {
            navController.navigate(R.id.to_bonifico_navigation)
        }

        viewModel.liveStartPayBolActivity.observe(this) {
            startPayBolActivity()
        }

        viewModel.liveStartRechargePhone.observe(this) {
            HypeMixPanel.track("PAYMENT_M_PHONE_RECHARGE")
            navController.navigate(R.id.phone_recharge)
        }

        viewModel.liveSoToF24.observe(this) {
            // Destinations reached by URI go to whatever destination declares that deep link in
            // the graph; the flutter_fragment route takes initialRoot to pick its inner route,
            // here /f24, and the deep-link branches below reuse this pattern.
            navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/f24"))
        }

        viewModel.liveShowNewHelp.observe(this) {
            // true selects the help route, false the helpOld route.
            val url = if (it) "android-app:/it.hype.app/help" else "android-app:/it.hype.app/helpOld"
            navController.navigate(Uri.parse(url))
        }
    }

    /**
     *  Shake Observer.
     */
    private fun shakerListener() {
        if (UrlEnvironment.isNotProduction()) {
            // Si fa controllare lo scuotimento del dispositivo.
            mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            mSensorManager?.apply {
                // Registers at normal delay and seeds the filter with 10 and both magnitudes with
                // standard gravity, so the first reading of a phone at rest yields a change near
                // zero rather than a jump from 0.
                registerListener(mSensorListener, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
                // Valore iniziale.
                mAccel = 10f
                mAccelCurrent = SensorManager.GRAVITY_EARTH
                mAccelLast = SensorManager.GRAVITY_EARTH
            }
        }
    }

    /**
     *  Dark Mode Observer.
     */
    private fun darkModeObserve() {
        // Each state sets the AppCompat night mode and stores the matching TypeTheme, keeping
        // ThemeSharedPrefs in step with the mode the shake listener toggles from.
        viewModel.darkModeState.observe(this) { darkModeState ->
            when (darkModeState) {
                DarkModeState.Dark -> setDarkMode()
                DarkModeState.Light -> setLightMode()
                DarkModeState.System -> followSystemDarkMode()
            }
        }
    }

    /**
     *  Crm Disclaimer - Generic (No MGM).
     */
    private fun crmGenericDisclaimerObserve() {
        // A new GenericDisclaimerPage is created and shown for every emitted info, so two
        // emissions show two pages.
        viewModel.crmGenericDisclaimerLiveData.observe(this) { disclaimerInfo ->
            val disclaimerPage = GenericDisclaimerPage.getInstance(disclaimerInfo, null, null, true)
            disclaimerPage.show(supportFragmentManager)
        }
    }

    /**
     *  Check if everything is ok with network.
     */
    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
        // onPostResume runs on every resume, so earlier observers are removed before observing
        // again; without this each resume would add one more observer and a single lost connection
        // would show several toasts.
        viewModel.connected.removeObservers(this)
        viewModel.connected.observe(this) { isConnected ->
            if (!isConnected) {
                showToast(R.string.errore_rete2)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        if (UrlEnvironment.isNotProduction()) {
            // Re-registers the listener that onStop removes, so no accelerometer events are
            // handled while the activity is stopped; in production both the condition and the null
            // mSensorManager skip it.
            mSensorManager?.registerListener(mSensorListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart; the ?. makes it a no-op when shake detection was never set up.
        mSensorManager?.unregisterListener(mSensorListener)
        viewModel.onStop()
    }

    /**
     *  Restarts the session timer on every touch.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        // The timer restarts before the event is dispatched, so every touch counts as activity
        // even when a child view consumes it.
        viewModel.startTimer()
        return super.dispatchTouchEvent(me)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }
    /**
     * This and the following overrides hand the same call on to flutterFragment, doing nothing
     * extra when it is null.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment?.onNewIntent(intent)
    }

    /**
     *  Ui Listener.
     */
    private fun uiListener() {
        // Enabled from creation and bound to this lifecycle. On flutter_fragment the press is
        // consumed here with no action; on every other destination it goes to handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDestId = navController.currentBackStackEntry?.destination?.id
                if (currentDestId != R.id.flutter_fragment) {
                    this@MainActivity.handleOnBackPressed()
                }
            }
        })
    }

    /**
     *  Method when back button is pressed
     */
    fun handleOnBackPressed() {
        // The current entry and the one below it decide between the deprecated-app jump, the exit
        // prompt, finishing the activity and a plain navigateUp.
        val currentDestId = navController.currentBackStackEntry?.destination?.id
        val previousDestId = navController.previousBackStackEntry?.destination?.id
        // While the loader is on screen every back press is ignored, tracking included.
        if (!binding.loaderView.isShown) {
            // Tracks the class name of the current fragment destination before any back action is
            // taken.
            HypeMixPanel.trackBack((navController.currentDestination as FragmentNavigator.Destination).className)
            if (currentDestId == R.id.deprecatedAppFragment) {
                // Back from the deprecated-app screen goes to login, popping loginFragment
                // and everything above it.
                navController.navigate(R.id.loginFragment, bundleOf(),
                    NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
                return
            }
            // At the bottom of the stack (mainFragment below, or nothing below) closing needs two
            // presses: the first shows a toast and arms exit for 3000 ms, a second within that
            // time finishes. Example: presses at 0 s and 2 s close the activity; presses at 0 s
            // and 4 s show the toast twice.
            if (previousDestId == R.id.mainFragment || navController.previousBackStackEntry?.destination?.id == null) {
                if (exit) {
                    finish()
                } else {
                    showToast(R.string.premi_back_per_chiudere)
                    exit = true
                    // The reset runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before the 3000 ms pass.
                    lifecycleScope.launch {
                        delay(3000)
                        exit = false
                    }
                }
            } else {
                when (navController.previousBackStackEntry?.destination?.id) {
                    // With login directly below, back closes the activity instead of returning to
                    // login, and onLogin is reset so a later requireLogin passes its check and
                    // navigates to login again.
                    R.id.loginFragment -> {
                        LoginFirstPageFragment.onLogin = false
                        finish()
                    }
                    // Going up onto evrovexDashboard calls evrovexLogout first, so returning to
                    // that dashboard always follows a logout call.
                    R.id.evrovexDashboard -> {
                        // Leaving a screen that sits above evrovexDashboard logs out of Evrovex before
                        // going up.
                        evrovexLogout()
                        navController.navigateUp()
                    }
                    else -> {
                        navController.navigateUp()
                    }
                }
            }
        }
    }

    /**
     *  --- ACTIONS METHODS --- ///
     */
    // Mostra il menu.
    private fun showMenu() {
        // Setting selectedItemId runs the item-selected listener from initComponents, so this is
        // tracked and navigated exactly like a tap on the menu tab.
        binding.bottomNavbar.selectedItemId = R.id.menuFragment
    }

    // Mostra la sezione carta.
    private fun showCardFragment() {
        navController.navigate(Uri.parse("android-app:/it.hype.app/card"))
    }

    // Mostra StatisticheNavigation - Stats. Only the savings menu has the statistics tab, so this
    // navigates directly, as showGoalList does.
    private fun showStats() {
        navController.navigate(R.id.statistiche_navigation)
    }

    // Mostra PaymentMenuFragment - Payments Menu.
    private fun showPaymentMenu() {
        // As with showMenu, selection goes through the bar's listener, which tracks GO_TO_PAYMENT
        // before navigating.
        binding.bottomNavbar.selectedItemId = R.id.paymentMenuFragment
    }

    // Mostra la sezione risparmio - Goal List.
    fun showGoalList() {
        // Tracks GO_TO_RISPARMIO itself because it navigates directly, bypassing the bottom-bar
        // listener that tracks the same event on a tap.
        HypeMixPanel.track("GO_TO_RISPARMIO")
        navController.navigate(R.id.savings_navigation)
    }

    // Mostra Pay Bol List.
    private fun startPayBolActivity(paramMixPanel: HashMap<String, String>? = null) {
        // paramMixPanel defaults to null; the payments availability observer passes the DEEP_LINK
        // point of engagement.
        HypeMixPanel.track("PAYMENT_BILL_SECTION", paramMixPanel)
        navController.navigate(R.id.bollettini_navigation)
    }

    // Apre i compilazione Pagamenti.
    private fun startCompileActivity(type: BollettinoType) {
        // The type is interpolated into the query by its string form, so the compile destination
        // receives it as the type argument of the URI.
        navController.navigate(Uri.parse("android-app:/it.hype.app/compileBollettino?type=${type}"))
    }

    // Controlla il deepLink.
    fun parseDeepLink(deepLink: String) {
        // Compile Deep Link.
        HypeDeeplinkManager.processDeepLink(deepLink)
        // Select Deep Link action.
        selectDeepLinkAction()
    }

    /**
     *  Deep Link Action.
     */
    fun selectDeepLinkAction() {
        // Dispatches on the action stored in DeepLinksSharedPrefs; an action without a branch
        // leaves the prefs untouched. Most branches navigate and clear at once. Branches that only
        // call a view-model check (BILLS, CARDLIST, EVROVEX, BITCOIN, CONTEST, INSURANCE, GIMMI5,
        // UTILITY_BILLS, DEPOSITI, INSURANCE_VEHICLE, CREDIT_BOOST) do not clear here; the
        // availability observers in availableServiceObserve read getOpt() afterwards and clear the
        // prefs.
        val deepLinkPrefs = DeepLinksSharedPrefs
        when (deepLinkPrefs.getAction()) {
            EnumDeepTarget.MENU.action -> {
                showMenu()
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.GOALS.action -> {
                HypeMixPanel.track("GOAL_SECTION", hashMapOf("point_of_engagement" to "DEEP_LINK" ))
                showGoalList()
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.TRIGGERS.action -> {
                navController.navigate(R.id.trigger_navigation)
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.PROFILE.action -> {
                // opt DOCUMENTS opens the profile documents route by URI; any other opt, empty
                // included, opens profile_navigation.
                if (deepLinkPrefs.getOpt() == EnumDeepParam.DOCUMENTS.value) {
                    navController.navigate(Uri.parse("android-app:/it.hype.app/profiledocuments"))
                } else {
                    navController.navigate(R.id.profile_navigation)
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.CARD.action -> {
                if (deepLinkPrefs.getOpt() == EnumDeepParam.REQUEST_PHYSICAL.value) {
                    navController.navigate(Uri.parse("android-app:/it.hype.app/requestphysical?imgFile=@null"))
                } else {
                    showCardFragment()
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.STATS.action -> {
                showStats()
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.PAYMENTS.action -> {
                // SENDP2P and REQUESTP2P both clear the shared P2P session before setting the
                // direction, so the p2p flow never starts with data from an earlier session; an
                // unknown or empty opt falls back to the payments tab.
                when (deepLinkPrefs.getOpt()) {
                    EnumDeepParam.SENDP2P.value -> {
                        P2PSessionStorage.p2pSession.clear()
                        P2PSessionStorage.setAction(P2pAction.SEND)
                        navController.navigate(R.id.p2p_navigation)
                    }
                    EnumDeepParam.REQUESTP2P.value -> {
                        P2PSessionStorage.p2pSession.clear()
                        P2PSessionStorage.setAction(P2pAction.RECEIVE)
                        navController.navigate(R.id.p2p_navigation)
                    }
                    EnumDeepParam.P2B.value -> {
                        navController.navigate(R.id.p2b_navigation)
                    }
                    EnumDeepParam.BILLS.value -> {
                        viewModel.checkPayments()
                    }
                    else -> {
                        showPaymentMenu()
                    }
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.BILLS.action -> {
                viewModel.checkPayments()
            }
            EnumDeepTarget.PHONE_RECHARGE.action -> {
                HypeMixPanel.track("PAYMENT_M_PHONE_RECHARGE", hashMapOf("point_of_engagement" to "DEEP_LINK" ))
                navController.navigate(R.id.phone_recharge)
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.REFILLS.action -> {
                // CARDS and INCASSA go through availability checks, BANK_ACCOUNT opens bank
                // coordinates directly, and any other opt opens the generic recharge route.
                when (deepLinkPrefs.getOpt()) {
                    EnumDeepParam.CARDS.value -> {
                        viewModel.checkRechargeCard3D()
                    }
                    EnumDeepParam.INCASSA.value -> {
                        viewModel.checkCashDeposit()
                    }
                    EnumDeepParam.BANK_ACCOUNT.value -> {
                        navController.navigate(R.id.bankAccountCoordFragment)
                    }
                    else -> {
                        navController.navigate(Uri.parse("android-app:/it.hype.app/recharge_hype"))
                    }
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.CARDLIST.action -> {
                viewModel.checkRechargeCard3D()
            }
            EnumDeepTarget.DEALS.action -> {
                HypeMixPanel.track("GOTO_BUYON", hashMapOf("point_of_engagement" to "DEEP_LINK" ))
                // opt CASHBACK takes precedence over a shop id; otherwise a non-blank shop id
                // opens that shop's detail with the id under the SHOPID key, and a blank one opens
                // the shop list.
                if(deepLinkPrefs.getOpt() == EnumDeepParam.CASHBACK.value) {
                    startActivity(Intent(this, BuyonTransactionActivity::class.java))
                } else {
                    if (deepLinkPrefs.getShop().isNotBlank()) {
                        val shop = deepLinkPrefs.getShop()
                        val intent = Intent(this, BuyonShopDetail2Activity::class.java)
                        intent.putExtra(EnumDeepParam.SHOPID.value, shop)
                        startActivity(intent)
                    } else {
                        // Apre la shop list.
                        startActivity(Intent(this, BuyOnShopActivity::class.java))
                    }
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.CASHBACK.action -> {
                startActivity(Intent(this, BuyOnShopActivity::class.java))
                deepLinkPrefs.clear()
            }
            // These one-line branches hand off to the view model without clearing; the matching
            // availability observer clears the prefs once the check answers.
            EnumDeepTarget.EVROVEX.action -> viewModel.checkBitcoin()
            EnumDeepTarget.BITCOIN.action -> viewModel.checkBitcoin()
            EnumDeepTarget.CONTEST.action -> viewModel.checkContest()
            EnumDeepTarget.INSURANCE.action -> viewModel.checkSimplensurance()
            EnumDeepTarget.GIMMI5.action -> viewModel.checkGimme5()
            EnumDeepTarget.UTILITY_BILLS.action -> viewModel.checkUtilityBills()
            EnumDeepTarget.DEPOSITI.action -> viewModel.checkDepositIllimity()
            EnumDeepTarget.X_FACTOR_CONTEST.action -> {
                navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/contest"))
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.INSURANCE_VEHICLE.action -> viewModel.checkVehicleInsurance()
            EnumDeepTarget.TRADING.action -> {
                viewModel.checkTrading()
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.WOLF_CONTENT.action -> {
                val podcastType = deepLinkPrefs.getType()
                val podcastId = deepLinkPrefs.getId()
                // Only a non-blank id with type video-content or text-content is accepted;
                // otherwise nothing happens and the prefs are kept. Both parts are form-encoded in
                // UTF-8 so each stays one path segment, e.g. an id a b/c becomes a+b%2Fc.
                if (podcastId.isNotBlank() && listOf("video-content", "text-content").contains(podcastType)) {
                    val encodedType = URLEncoder.encode(podcastType, "UTF-8")
                    val encodedId = URLEncoder.encode(podcastId, "UTF-8")
                    navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast/$encodedType/$encodedId"))
                    deepLinkPrefs.clear()
                }
            }
            EnumDeepTarget.WOLF_FEED.action -> {
                navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast"))
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.WOLF_OFFERTE.action -> {
                val wolfOfferPartner = deepLinkPrefs.getPartner()
                // A blank partner opens the market root; a non-blank one is wrapped in a
                // WolfOfferReference and navigates to the URI that getWolfEntryPointUri returns
                // for it.
                if (wolfOfferPartner.isBlank()) {
                    navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast/market"))
                } else {
                    val wolfDeepLink = WolfOfferReference(wolfOfferPartner)
                    navController.navigate(Uri.parse(getWolfEntryPointUri(wolfDeepLink)))
                }
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.MMH.action -> {
                // An empty opt selects the mmh route and any other opt the linkBank route; the
                // route is chosen before the prefs are cleared, because the clear would empty the
                // opt.
                val route = if (deepLinkPrefs.getOpt().isEmpty()) "android-app:/it.hype.app/mmh" else "android-app:/it.hype.app/linkBank"
                deepLinkPrefs.clear()
                navController.navigate(Uri.parse(route))
            }
            EnumDeepTarget.LOANS.action -> {
                navController.navigate(R.id.loansMenuFragment)
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.CREDIT_BOOST.action -> {
                viewModel.deeplinkToLoan()
            }
            EnumDeepTarget.HELP.action -> {
                viewModel.startHelp()
                deepLinkPrefs.clear()
            }
            EnumDeepTarget.CENTRO_NOTIFICHE.action -> {
                // The opt is handed to the view model before the clear, and the answer comes back
                // on liveAvailabilityNotificationCenter carrying the sub-section itself, so the
                // cleared prefs are not needed later.
                viewModel.checkNotificationAvailable(deepLinkPrefs.getOpt())
                deepLinkPrefs.clear()
            }
        }
    }

    /**
     *  Availability Observer.
     */
    private fun availableServiceObserve() {
        // Second step of the bills deep link: when payments are available the stored opt picks the
        // next check (MAV/RAV, PRECOMPILED/BLANK, or PA_CBILL/PA/CBILL) and the prefs stay for
        // that check's observer; any other opt opens the bill list and clears. When unavailable
        // the prefs are cleared and nothing opens.
        viewModel.availabilityPayments.observe(this@MainActivity) { isAvailable ->
            if (isAvailable) {
                val deepLinksSharedPreferences = DeepLinksSharedPrefs
                when (deepLinksSharedPreferences.getOpt()) {
                    EnumDeepParam.MAV.value -> {
                        viewModel.checkMavRav()
                    }
                    EnumDeepParam.RAV.value -> {
                        viewModel.checkMavRav()
                    }
                    EnumDeepParam.PRECOMPILED.value -> {
                        viewModel.checkBillPay()
                    }
                    EnumDeepParam.BLANK.value -> {
                        viewModel.checkBillPay()
                    }
                    EnumDeepParam.PA_CBILL.value -> {
                        viewModel.checkPagoPa()
                    }
                    EnumDeepParam.PA.value -> {
                        viewModel.checkPagoPa()
                    }
                    EnumDeepParam.CBILL.value -> {
                        viewModel.checkPagoPa()
                    }
                    else -> {
                        startPayBolActivity(hashMapOf("point_of_engagement" to "DEEP_LINK"))
                        deepLinksSharedPreferences.clear()
                    }
                }
            } else {
                DeepLinksSharedPrefs.clear()
            }
        }

        // Last step for bill forms: PRECOMPILED opens the compile screen with PREMARCATO, BLANK
        // with VUOTO, any other opt nothing. Example: opt PRECOMPILED and available tracks
        // PAYMENT_BILL_PRECOMPILED and navigates to compileBollettino with type PREMARCATO. The
        // prefs are cleared in every case, available or not.
        viewModel.availabilityBillPay.observe(this) { isAvailable ->
            if (isAvailable) {
                val paramMixPanel = HashMap<String, String>()
                paramMixPanel["point_of_engagement"] = "DEEP_LINK"
                val deepLinksSharedPreferences = DeepLinksSharedPrefs
                if (deepLinksSharedPreferences.getOpt() == EnumDeepParam.PRECOMPILED.value) {
                    HypeMixPanel.track("PAYMENT_BILL_PRECOMPILED", paramMixPanel)
                    startCompileActivity(BollettinoType.PREMARCATO)
                } else if (deepLinksSharedPreferences.getOpt() == EnumDeepParam.BLANK.value) {
                    HypeMixPanel.track("PAYMENT_BILL", paramMixPanel)
                    startCompileActivity(BollettinoType.VUOTO)
                }
            }
            DeepLinksSharedPrefs.clear()
        }

        // Same shape as the bill-form step, with MAV and RAV mapped to BollettinoType.MAV and
        // BollettinoType.RAV.
        viewModel.availabilityMavRav.observe(this) { isAvailable ->
            if (isAvailable) {
                val paramMixPanel = HashMap<String, String>()
                paramMixPanel["point_of_engagement"] = "DEEP_LINK"
                val deepLinksSharedPreferences = DeepLinksSharedPrefs
                if (deepLinksSharedPreferences.getOpt() == EnumDeepParam.MAV.value) {
                    HypeMixPanel.track("PAYMENT_MAV", paramMixPanel)
                    startCompileActivity(BollettinoType.MAV)
                } else if (deepLinksSharedPreferences.getOpt() == EnumDeepParam.RAV.value) {
                    HypeMixPanel.track("PAYMENT_RAV", paramMixPanel)
                    startCompileActivity(BollettinoType.RAV)
                }
            }
            DeepLinksSharedPrefs.clear()
        }

        // Any of the three PagoPa options reaches this single bar-code route; the distinction
        // between them ends at the opt check in the payments observer.
        viewModel.availabilityPagoPa.observe(this@MainActivity) { isAvailable ->
            if (isAvailable) {
                val paramMixPanel = HashMap<String, String>()
                paramMixPanel["point_of_engagement"] = "DEEP_LINK"
                HypeMixPanel.track("PAYMENT_PAGOPACBILL", paramMixPanel)
                navController.navigate(Uri.parse("android-app:/it.hype.app/barCodePaCBill"))
            }
            DeepLinksSharedPrefs.clear()
        }

        // Answers both CARDLIST and REFILLS with opt CARDS; the prefs are cleared whether or not
        // the card list opens.
        viewModel.availabilityRechargeCard3D.observe(this) { isAvailable ->
            if (isAvailable) {
                navController.navigate(Uri.parse("android-app:/it.hype.app/recharge_card_list"))
            }
            DeepLinksSharedPrefs.clear()
        }

        viewModel.availabilityCashDeposit.observe(this) { isAvailable ->
            if (isAvailable) {
                navController.navigate(R.id.navigation_viacash)
            }
        }

        viewModel.availabilityBitcoin.observe(this) { isAvailable ->
            if (isAvailable) {
                navController.navigate(R.id.evrovex_navigation)
            }
            DeepLinksSharedPrefs.clear()
        }

        // Contest, Gimme5, deposits and utility bills clear the prefs before navigating, so a
        // negative answer still leaves no deep link stored.
        viewModel.availabilityContest.observe(this) { isAvailable ->
            DeepLinksSharedPrefs.clear()
            if (isAvailable) {
                navController.navigate(R.id.new_mgm_navigation)
            }
        }

        viewModel.availabilityGimme5.observe(this) { isAvailable ->
            DeepLinksSharedPrefs.clear()
            if (isAvailable) {
                navController.navigate(Uri.parse("android-app:/it.hype.app/gimmi5"))
            }
        }

        viewModel.availabilityDepositIllimity.observe(this) { isAvailable ->
            DeepLinksSharedPrefs.clear()
            if (isAvailable) {
                navController.navigate(Uri.parse("android-app:/it.hype.app/depositi"))
            }
        }

        viewModel.availabilityUtilityBills.observe(this) { isAvailable ->
            DeepLinksSharedPrefs.clear()
            if (isAvailable) {
                navController.navigate(Uri.parse("android-app:/it.hype.app/utilityBills"))
            }
        }

        viewModel.availabilitySimplensurance.observe(this) { isAvailable ->
            if (isAvailable) {
                val paramMixPanel = HashMap<String, String>()
                paramMixPanel["point_of_engagement"] = "DEEP_LINK"
                navController.navigate(R.id.insurance_navigation)
            }
            DeepLinksSharedPrefs.clear()
        }

        viewModel.availabilityVehicleInsurance.observe(this) { isAvailable ->
            if (isAvailable) {
                val paramMixPanel = HashMap<String, String>()
                paramMixPanel["point_of_engagement"] = "DEEP_LINK"
                // The opt chooses the arguments: PREVENTIVES and COMPLIANCE each track their own
                // event and set main_insurance_extra, while any other opt navigates with an empty
                // Bundle.
                val args = when(DeepLinksSharedPrefs.getOpt()) {
                    EnumDeepParam.PREVENTIVES.value -> {
                        HypeMixPanel.track("INSURANCE_VEHICLE_PREVENTIVES_SAVED", paramMixPanel)
                        bundleOf("main_insurance_extra" to "preventives")
                    }
                    EnumDeepParam.COMPLIANCE.value -> {
                        HypeMixPanel.track("INSURANCE_VEHICLE_DISCLAIMER_COMPLIANCE", paramMixPanel)
                        bundleOf("main_insurance_extra" to "compliance")
                    }
                    else -> Bundle()
                }
                navController.navigate(R.id.insurance_navigation, args)
            }
            DeepLinksSharedPrefs.clear()
        }

        viewModel.liveAvailabilityTrading.observe(this) { isAvailable ->
            if (isAvailable) {
                navController.navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/trading"))
            }
        }

        // Appends a sub-route for the delivered param, e.g. MOVIMENTI gives
        // initialRoot=/notificationCenter/transazioni; any other value opens the notification
        // centre root.
        viewModel.liveAvailabilityNotificationCenter.observe(this) { deepParam ->
            navController.navigate(Uri.parse(
                "android-app:/it.hype.app/flutter_fragment?initialRoot=/notificationCenter" +
                    when (deepParam) {
                        EnumDeepParam.PERTE -> "/perte"
                        EnumDeepParam.AVVISI -> "/avvisi"
                        EnumDeepParam.MOVIMENTI -> "/transazioni"
                        else -> ""
                    }
            ))
        }
    }

    /**
     * Drops any observer left by an earlier call, requests a token, then observes; the observer
     * removes itself on its first value, so one call opens upgradeFragment once. The given url
     * becomes authUrl, the token authToken, in AUTH_HEADER mode, with url, landingUrl and
     * returnUrl empty.
     */
    fun openMastercardWebView(url: String) {
        viewModel.mastercardToken.removeObservers(this)
        viewModel.loadMastercardToken()
        viewModel.mastercardToken.observe(this) {
            viewModel.mastercardToken.removeObservers(this)
            navController.navigate(
                R.id.upgradeFragment,
                bundleOf(
                    "url" to "",
                    "landingUrl" to "",
                    "returnUrl" to "",
                    "webViewMode" to WebViewMode.AUTH_HEADER,
                    "authUrl" to url,
                    "authToken" to it
                )
            )
        }
    }

    /**
     *  Restarts the session timer and listens for its expiry (the home and other logged screens).
     */
    fun startAndObserveSessionTimer() {
        viewModel.cancelTimer()
        viewModel.startTimer()
        viewModel.observeTimer()
    }

    /**
     *  Shared Methods.
     */
    fun showLoader(show: Boolean) {
        // The 30 ms delay runs in lifecycleScope on the main thread, so the views change on the UI
        // thread and the update is dropped if the activity is destroyed first; loader and progress
        // view always end in the same state.
        lifecycleScope.launch {
            delay(30)
            binding.loaderView.setVisible(show)
            binding.progressView.setVisible(show)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the cached dashboard bean on every creation, so no value cached before this
        // activity instance is kept.
        cachedDashBean = null
        // The binding has to exist before the init calls below, which all touch binding or the
        // NavController found in the inflated layout.
        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Init UI components.
        initComponents()
        // View Model Observers
        viewModelObserve()
        // Login state.
        loginStateObserve()
        availableServiceObserve()
        crmGenericDisclaimerObserve()
        // Back button.
        uiListener()
        // Shake to change the theme.
        shakerListener()
        // Dark Mode Observe
        darkModeObserve()
        // Observe Navigation Action
        navigationObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        HypeMixPanel.flush()
    }

    private fun dismissBottomSheet() {
        // Every DialogFragment in the support fragment manager is dismissed allowing state loss,
        // so this also works after the activity state was saved; the three bottom-sheet holders
        // keep a static dialog that is dismissed only when showing.
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
        HypeBottomSheet.dialog?.let {
            if (it.isShowing) {
                HypeBottomSheet.dialog?.dismiss()
            }
        }
        HypeAlertBottomSheet.dialog?.let {
            if (it.isShowing) {
                HypeAlertBottomSheet.dialog?.dismiss()
            }
        }
        HypeBottomSheetSelector.dialog?.let {
            if (it.isShowing) {
                HypeBottomSheetSelector.dialog?.dismiss()
            }
        }
    }

    private fun setDarkMode() {
        // runOnUiThread runs the change at once when already on the UI thread and posts it
        // otherwise, while the preference write below happens right away on the calling thread.
        runOnUiThread { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) }
        ThemeSharedPrefs.setTypeTheme(TypeTheme.DARK)
    }

    private fun setLightMode() {
        runOnUiThread { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) }
        ThemeSharedPrefs.setTypeTheme(TypeTheme.LIGHT)
    }

    private fun followSystemDarkMode() {
        runOnUiThread { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) }
        ThemeSharedPrefs.setTypeTheme(TypeTheme.SYSTEM)
    }

    /**
     * GPAY_REQUEST is the request code onActivityResult checks before handling a token result.
     */
    companion object {
        // Request Codes.
        const val GPAY_REQUEST = 4242
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("Called onActivityResult with code: $requestCode")
        // Every result reaches flutterFragment first, whatever its request code; only GPAY_REQUEST
        // is handled here afterwards.
        flutterFragment?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPAY_REQUEST) {
            Timber.i("Flow GPay Token")

            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Set GPay Token.
                val token = data?.getStringExtra(
                    "extra_issuer_token_id"
                )
                // The token is stored under the TapAndPay class name, as an empty string when data
                // is null or the extra is missing; the card flag set next makes the following
                // checkDeepLink emission open the card section, while a failure leaves it false.
                DataStorage.put(TapAndPay::class.java.name, token ?: "")
                Timber.i("Flow OK GPay Token")
                Timber.d("GPAY Token received")
                // La sezione carta verrà aperta al prossimo controllo dei deep link.
                CacheDB.getInstance(applicationContext).startGestCartaActivity = true
            } else {
                // In caso di errore la sezione carta non viene aperta.
                CacheDB.getInstance(applicationContext).startGestCartaActivity = false
                Timber.e("Error GPay Token")
            }
        }
    }
}
