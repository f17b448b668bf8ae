/*
 * Hosts the app's navigation graph behind a bottom bar and turns stored deep links, view-model
 * events and login state into navigation calls. onCreate wires the bar to the NavController and
 * registers the view-model observers, a destination listener and a back handler. The destination
 * listener decides whether the bar shows and whether the view-model timer runs, and every touch
 * restarts that timer. When the view model emits checkDeepLink, selectDeepLinkAction reads the
 * action and option stored in DeepLinksSharedPrefs and either navigates directly or asks
 * AvailableServicesManager for a service check whose callback lambda navigates. The stored deep
 * link is cleared at the end of selectDeepLinkAction or inside those callbacks, and
 * onActivityResult shares the startGestCartaActivity flag in CacheDB with the checkDeepLink
 * observer to open the card screen after a TapAndPay token result.
 */
package it.hype.app.mvp.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tapandpay.TapAndPay
import it.hype.app.R
import it.hype.app.databinding.ActivityMainNavigationBinding
import it.hype.app.mvp.buyon.shoplist.BuyonShopActivity
import it.hype.app.mvp.buyon.transaction.BuyonTransactionActivity
import it.hype.app.mvp.card.CardFragment
import it.hype.app.mvp.evrovex.evrovexLogout
import it.hype.app.mvp.dashboard.Dashboard
import it.hype.app.mvp.getdocuments.StartGetDocumentsActivity
import it.hype.app.mvp.menu.implementations.MenuFragment
import it.hype.app.mvp.menu.payments.PaymentMenuFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.simplemessages.SimpleMessages
import it.hype.app.mvp.simplemessages.implementations.SimpleMessageActivity
import it.hype.app.mvp.simplemessages.implementations.SimpleMessagesStorage
import it.hype.app.ui.login.LoginErrorFragment
import it.hype.app.ui.login.LoginFragment
import it.hype.app.ui.login.PostLoginErrorFragment
import it.hype.app.ui.login.fast.FastLoginFragment
import it.hype.app.ui.login.postlogin.PostLoginFragment
import it.hype.app.ui.login.strong.StrongLoginFragment
import it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment
import it.hype.app.ui.statistiche.DashboardStatitiche
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.p2p.P2PAction
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepParam
import it.hype.core.model.vo.splashscreen.EnumDeepTarget
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Activity state lives in three fields: the view model, the view binding, which stays null until
 * onCreate assigns it (hence the null-safe calls), and the exit flag for the double back press.
 */
class MainActivity : AppCompatActivity()  {

    /**
     * Created through viewModels(), so it is scoped to this activity, survives configuration
     * changes and is shared by every observer registered here.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    private var binding: ActivityMainNavigationBinding? = null

    /**
     * Set for three seconds after the first back press on a root screen; a second press while it
     * is true finishes the activity.
     */
    private var exit = false

    /**
     * Lazy because the nav host fragment exists only after setContentView in onCreate; reading
     * this earlier would fail to find R.id.nav_host_fragment.
     */
    private val navController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the TapAndPay token result; any
         * other request code is only logged there.
         */
        const val GPAY_REQUEST = 4242
    }

    /**
     * requireLogin and checkDeepLink reset their own value to false inside the observer, so a true
     * is handled once; the reset emits false, which the if skips.
     */
    private fun loginStateObserve() {
        // Any chUsr emission, whatever its value, sends the user back to the login destination.
        viewModel.chUsr.observe(this, {
            navController.navigate(R.id.back_to_login)
        })
        viewModel.requireLogin.observe(this, { hasLogged ->
            if (hasLogged) {
                viewModel.requireLogin.value = false
                // Skips navigation while LoginFragment.onLogin is set, so the login graph is not
                // pushed again on top of a login already in progress.
                if (!LoginFragment.onLogin) {
                    showLoader(false)
                    navController.navigate(R.id.login_navigation)
                }
            }
        })
        viewModel.checkDeepLink.observe(this, { monitoraggio ->
            if (monitoraggio) {
                viewModel.checkDeepLink.value = false
                selectDeepLinkAction()
                val cacheDB = CacheDB.getInstance(applicationContext)

                // startGestCartaActivity is set by onActivityResult after an OK token result;
                // resetting it before showing the card screen makes it act once.
                if (cacheDB.startGestCartaActivity) {
                    cacheDB.startGestCartaActivity = false
                    showCardFragment()
                } else {
                    val actValue: Int = 3
                    // The view model is asked about the physical card only while
                    // SimpleMessagesStorage still allows the 'send_card' key for this value.
                    if (SimpleMessagesStorage.getInstance(applicationContext).isToShow(actValue, "send_card")) {
                        viewModel.physicalCardRequested()
                    }
                }
            }
            // Outside the if, so these two calls run on every checkDeepLink emission, including
            // the false emitted by the reset above.
            HypeMixPanel.showInAppMessage(this)

            StartGetDocumentsActivity.openDocumentPopup(this)
        })
    }

    /**
     * Selecting the bar item lets the item-selected listener set in onCreate do the navigation;
     * the feature-test path navigates by URI instead.
     */
    private fun showCardFragment(){
        if(!it.hype.app.ui.dev.DevSharedPrefs.wantsFeatureTest()){
            binding?.bottomNavbar?.selectedItemId = R.id.cardFragment
        } else {
            navController.navigate(Uri.parse("android-app:/it.hype.app/card"))
        }
    }

    /**
     * Like showPaymentMenu, this goes through the bar's item-selected listener rather than calling
     * navigate itself.
     */
    private fun showMenu(){
        binding?.bottomNavbar?.selectedItemId = R.id.menuFragment
    }

    private fun showPaymentMenu(){
        binding?.bottomNavbar?.selectedItemId = R.id.paymentMenuFragment
    }

    private fun startCompileActivity(type: BollettinoType) {
        // The enum is interpolated with its toString, so the destination receives its name, e.g.
        // BollettinoType.MAV gives type=MAV.
        val deeplink = Uri.parse("android-app:/it.hype.app/compileBollettino?type=$type")
        navController.navigate(deeplink)
    }

    /**
     * ops may be null for no extra properties; the deep link paths pass
     * point_of_engagement=DEEP_LINK.
     */
    fun startPayBolActivity(ops: HashMap<String, String>? = null) {
        HypeMixPanel.track("PAYMENT_BILL_SECTION", ops)
        navController.navigate(R.id.bollettini_navigation)
    }

    fun startBonificoActivity(){
        navController.navigate(R.id.to_bonifico_navigation)
    }

    fun startPayShopActivity(){
        navController.navigate(R.id.p2b_navigation)
    }

    private fun viewModelObserve(){
        viewModel.liveLoading.observe(this, Observer {
            // liveLoading carries a View visibility constant, applied unchanged to both views;
            // showLoader is the Boolean path to the same two views.
            binding?.loaderView?.visibility = it
            binding?.progressView?.visibility = it
        })
        viewModel.loanAction.observe(this, Observer {
            HypeMixPanel.track("GO_TO_PRESTITO_PERSONALE", it)
            navController.navigate(R.id.prestiti_navigation)
        })
        viewModel.livePhysicalCardRequested.observe(this, Observer {
            if(it){
                val sharedPreferences = SimpleMessagesStorage.getInstance(applicationContext)
                val actValue: Int = 3
                // The isToShow test is repeated here, so the message opens only while the storage
                // still allows the 'send_card' key; increment is called before the launch.
                if(sharedPreferences.isToShow(actValue,"send_card")){
                    sharedPreferences.increment("send_card")
                    val intent = Intent(this, SimpleMessageActivity::class.java)
                    // The message travels under the extra key s_m_k with the title, the text and
                    // the same 'send_card' key.
                    intent.putExtra("s_m_k", SimpleMessages(getString(R.string.carta_arrivo_title),getString(R.string.carta_arrivo_text),"send_card"))
                    startActivity(intent)
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch reaches the view model before normal dispatch, restarting its timer; the
        // result of super is returned unchanged.
        viewModel.startTimer()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Availability callbacks take a nullable Boolean and navigate only on true; null and false do
     * nothing.
     */
    private val showIncassa:  (Boolean?) -> Unit = {
        if (it == true){
            navController.navigate(R.id.navigation_viacash)
        }
    }

    private val showRicarica3D:  (Boolean?) -> Unit = {
        if (it == true){
            navController.navigate(R.id.card_recharge_navigation)
        }
    }

    private val showSimplesurance:  (Boolean?) -> Unit = {
        if (it == true){

            val mixpanelParams = HashMap<String, String>()
            mixpanelParams["point_of_engagement"] = "DEEP_LINK"
            HypeMixPanel.track("INSURANCE_SUBSCRIPTIONS", mixpanelParams)

            // Reads the option before the clear below, which runs whatever the availability
            // result. Example: SMARTPHONE gives main_insurance_extra=open_smartphone, while ACTIVE
            // or any unknown option gives an empty bundle.
            val extras: Bundle = when (DeepLinksSharedPrefs.getOpt()){
                EnumDeepParam.ACTIVE.value -> Bundle()
                EnumDeepParam.SMARTPHONE.value -> bundleOf("main_insurance_extra" to "open_smartphone")
                EnumDeepParam.CHOOSE_DEVICE.value -> bundleOf("main_insurance_extra" to "choose_deveice")
                else -> Bundle()
            }
            navController.navigate(R.id.insurance_navigation, extras)
        }
        DeepLinksSharedPrefs.clear()
    }

    private val showInsuranceVehicle:  (Boolean?) -> Unit = {
        if(it == true){
            val mixpanelParams = HashMap<String, String>()
            mixpanelParams["point_of_engagement"] = "DEEP_LINK"
            val extras: Bundle

            // PREVENTIVES and COMPLIANCE each track their own event and set their own extra; any
            // other option navigates with an empty bundle and tracks nothing.
            when(DeepLinksSharedPrefs.getOpt()){
                EnumDeepParam.PREVENTIVES.value    -> {
                    HypeMixPanel.track("INSURANCE_VEHICLE_PREVENTIVES_SAVED", mixpanelParams)
                    extras = bundleOf("main_insurance_extra" to "preventives")
                }
                EnumDeepParam.COMPLIANCE.value    -> {
                    HypeMixPanel.track("INSURANCE_VEHICLE_DISCLAIMER_COMPLIANCE", mixpanelParams)
                    extras = bundleOf("main_insurance_extra" to "compliance")
                }
                else    -> extras = Bundle()
            }

            navController.navigate(R.id.insurance_navigation, extras)
        }
        DeepLinksSharedPrefs.clear()
    }

    // The follow-up callbacks read the deep link option themselves and clear it afterwards
    private val showBillOrMavRavView: (Boolean?) -> Unit = {
        if (it == true) {
                // MAV or RAV checks MAVRAV_HYPE, PRECOMPILED or BLANK checks BILLPAY_HYPE and
                // PA_CBILL checks PAGOPA; the chosen callback reads the option again, so these
                // branches leave it stored.
                when {
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.MAV.value || DeepLinksSharedPrefs.getOpt() == EnumDeepParam.RAV.value -> {
                        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.MAVRAV_HYPE), showMavRavView)
                    }
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.PRECOMPILED.value || DeepLinksSharedPrefs.getOpt() == EnumDeepParam.BLANK.value -> {
                        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.BILLPAY_HYPE), showBillView)
                    }
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.PA_CBILL.value -> {
                        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.PAGOPA), showPagoPaCbill)
                    }
                    else -> {
                        // Any other option opens the bill section directly and clears here, since
                        // no follow-up callback runs.
                        val mixpanelParams = HashMap<String, String>()
                        mixpanelParams["point_of_engagement"] = "DEEP_LINK"
                        startPayBolActivity(mixpanelParams)
                        DeepLinksSharedPrefs.clear()
                    }
                }
        } else {
            // Services unavailable: nothing opens and the stored deep link is dropped.
            DeepLinksSharedPrefs.clear()
        }
    }

    private val showMavRavView: (Boolean?) -> Unit = {
        if (it == true) {
            val mixpanelParams = HashMap<String, String>()
            mixpanelParams["point_of_engagement"] = "DEEP_LINK"
            // An option that is neither MAV nor RAV opens nothing, but the clear below still runs.
            if (DeepLinksSharedPrefs.getOpt() == EnumDeepParam.MAV.value) {
                HypeMixPanel.track("PAYMENT_MAV", mixpanelParams)
                startCompileActivity(BollettinoType.MAV)
            } else if (DeepLinksSharedPrefs.getOpt() == EnumDeepParam.RAV.value) {
                HypeMixPanel.track("PAYMENT_RAV", mixpanelParams)
                startCompileActivity(BollettinoType.RAV)
            }
        }
        DeepLinksSharedPrefs.clear()
    }

    private val showBillView: (Boolean?) -> Unit = {
        if (it == true) {
            val mixpanelParams = HashMap<String, String>()
            mixpanelParams["point_of_engagement"] = "DEEP_LINK"
            // PRECOMPILED maps to BollettinoType.PREMARCATO and BLANK to BollettinoType.VUOTO; any
            // other option opens nothing and is still cleared.
            if (DeepLinksSharedPrefs.getOpt() == EnumDeepParam.PRECOMPILED.value) {
                HypeMixPanel.track("PAYMENT_BILL_PRECOMPILED", mixpanelParams)
                startCompileActivity(BollettinoType.PREMARCATO)
            } else if (DeepLinksSharedPrefs.getOpt() == EnumDeepParam.BLANK.value) {
                HypeMixPanel.track("PAYMENT_BILL", mixpanelParams)
                startCompileActivity(BollettinoType.VUOTO)
            }
        }
        DeepLinksSharedPrefs.clear()
    }

    private val showPagoPaCbill: (Boolean?) -> Unit = {
        if (it == true) {
            val mixpanelParams = HashMap<String, String>()
            mixpanelParams["point_of_engagement"] = "DEEP_LINK"
            HypeMixPanel.track("PAYMENT_PAGOPACBILL", mixpanelParams)
            val deeplink = "android-app:/it.hype.app/barCodePaCBill"
            // Navigating by URI requires the graph to declare this deep link; NavController throws
            // when no destination matches.
            navController.navigate(Uri.parse(deeplink))
        }
        DeepLinksSharedPrefs.clear()
    }

    // Branches that hand over to an availability callback return early: the callback clears the deep link
    fun selectDeepLinkAction() {
        // Dispatches on the stored action, then on the stored option inside several targets;
        // branches that neither return nor hit the final else reach the clear at the end.
        var action = DeepLinksSharedPrefs.getAction()
        val mixpanelParams = HashMap<String, String>()
        mixpanelParams["point_of_engagement"] = "DEEP_LINK"
        when (action) {
            EnumDeepTarget.PAYMENTS.action -> {
                when{
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.SENDP2P.value -> {
                        // The P2P session is cleared before the action is set, so the p2p flow
                        // starts empty in SEND or RECEIVE mode.
                        P2PSessionStorage.getP2pSession().clear()
                        P2PSessionStorage.setAction(P2PAction.Action.SEND)
                        navController.navigate(R.id.p2p_navigation)
                    }
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.REQUESTP2P.value -> {
                        P2PSessionStorage.getP2pSession().clear()
                        P2PSessionStorage.setAction(P2PAction.Action.RECEIVE)
                        navController.navigate(R.id.p2p_navigation)
                    }
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.P2B.value -> {
                        navController.navigate(R.id.p2b_navigation)
                    }
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.BILLS.value -> {
                        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.BILLPAY_HYPE, EnumAvailableServices.MAVRAV_HYPE), showBillOrMavRavView)
                    }
                    else -> {
                        showPaymentMenu()
                    }
                }
            }
            EnumDeepTarget.BILLS.action -> {
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.BILLPAY_HYPE, EnumAvailableServices.MAVRAV_HYPE), showBillOrMavRavView)
                return
            }
            EnumDeepTarget.PHONE_RECHARGE.action -> {
                HypeMixPanel.track("PAYMENT_M_PHONE_RECHARGE", mixpanelParams)
                navController.navigate(R.id.phone_recharge)
            }
            EnumDeepTarget.DEALS.action -> {
                HypeMixPanel.track("GOTO_BUYON", mixpanelParams)
                // Order matters: the CASHBACK option wins over a shop id, a non-blank shop id
                // opens that shop's detail under the SHOPID key, and otherwise the shop list
                // opens.
                if(DeepLinksSharedPrefs.getOpt() == EnumDeepParam.CASHBACK.value){
                    val intent = Intent(this, BuyonTransactionActivity::class.java)
                    startActivity(intent)
                }
                else if (!DeepLinksSharedPrefs.getShop().isNullOrBlank()){
                    val shopId = DeepLinksSharedPrefs.getShop()
                    val intent = Intent(this, it.hype.app.mvp.buyon.shopdetail.BuyonShopDetail2Activity::class.java)
                    intent.putExtra(EnumDeepParam.SHOPID.value, shopId)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, BuyonShopActivity::class.java)
                    startActivity(intent)
                }
            }
            EnumDeepTarget.REFILLS.action -> {
                when{
                    // showRicarica3D and showIncassa do not read the option, so the clear at the
                    // end of this method does not change what they do.
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.CARDS.value -> AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.RICARICA_CARTA_3D), showRicarica3D)
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.INCASSA.value -> AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.CASH_DEPOSIT), showIncassa)
                    DeepLinksSharedPrefs.getOpt() == EnumDeepParam.BANK_ACCOUNT.value -> {
                        navController.navigate(R.id.bankAccountCoordFragment)
                    }
                    else -> navController.navigate(R.id.recharge_hype_navigation)
                }
            }
            EnumDeepTarget.GOALS.action -> {
                HypeMixPanel.track("GOAL_SECTION", mixpanelParams)
                showGoalList()
            }
            EnumDeepTarget.MENU.action -> showMenu()
            EnumDeepTarget.PROFILE.action -> navController.navigate(R.id.profile_navigation)
            EnumDeepTarget.CARD.action -> {
                // REQUEST_PHYSICAL opens the request screen by URI with imgFile=@null; any other
                // option shows the card screen through showCardFragment.
                if(DeepLinksSharedPrefs.getOpt() == EnumDeepParam.REQUEST_PHYSICAL.value){
                    val deeplink = Uri.parse("android-app:/it.hype.app/requestphysical?imgFile=@null")
                    navController.navigate(deeplink)
                }
                else
                    showCardFragment()
            }
            EnumDeepTarget.STATS.action -> showStats()
            EnumDeepTarget.TRIGGERS.action -> navController.navigate(R.id.trigger_navigation)
            EnumDeepTarget.CREDIT_BOOST.action -> {
                // Returns before the clear at the end, leaving the rest of the handling to
                // viewModel.deeplinkToLoan.
                viewModel.deeplinkToLoan()
                return
            }
            // Both targets share one check of the BITCOIN service and the same destination.
            EnumDeepTarget.EVROVEX.action,
            EnumDeepTarget.BITCOIN.action -> {
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.BITCOIN), {
                    if(it == true) {
                        navController.navigate(R.id.evrovex_navigation)
                    }
                })
                return
            }
            EnumDeepTarget.INSURANCE.action -> {
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.SIMPLENSURANCE), showSimplesurance)
                return
            }
            EnumDeepTarget.INSURANCE_VEHICLE.action -> {
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.INSURANCE_VEHICLE), showInsuranceVehicle)
                return
            }
            EnumDeepTarget.CONTEST.action -> {
                // The extras are built before the check, so showWT does not depend on whether the
                // callback runs before or after the clear at the end of this method.
                val extras = bundleOf("showWT" to (DeepLinksSharedPrefs.getOpt() == EnumDeepParam.WT.value))
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.CONTEST), {
                    if (it == true) {
                        navController.navigate(R.id.new_mgm_navigation)
                    } else {
                        navController.navigate(R.id.navigation_mgm, extras)
                    }
                }, {})
            }
            EnumDeepTarget.CASHBACK.action -> {
                // Compares getType, not getOpt: BUYON opens the shop list and falls through to the
                // clear, while any other type navigates to cashback_navigation and returns before
                // it.
                if(DeepLinksSharedPrefs.getType() == EnumDeepParam.BUYON.value){
                    val intent = Intent(this, BuyonShopActivity::class.java)
                    startActivity(intent)
                }else {
                    navController.navigate(R.id.cashback_navigation)
                    return
                }
            }
            EnumDeepTarget.MMH.action -> {
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.MONEY_MANAGEMENT_HUB_TEST), {
                    if(it == true) {
                        // An empty option opens the mmh destination and any other option opens
                        // linkBank; the callback clears the deep link itself, available or not.
                        val deeplink = Uri.parse(if (DeepLinksSharedPrefs.getOpt().isEmpty()) {
                            "android-app:/it.hype.app/mmh"
                        } else {
                            "android-app:/it.hype.app/linkBank"
                        })
                        navController.navigate(deeplink)
                    }
                    DeepLinksSharedPrefs.clear()
                })
                return
            }
            else -> return
        }
        // Clearing here keeps the next call of this method from acting on the same stored action
        // and option.
        DeepLinksSharedPrefs.clear()
    }

    /**
     * Tracks GO_TO_RISPARMIO, then selects the item, leaving the navigation to the bar's
     * item-selected listener.
     */
    fun showGoalList(){
        HypeMixPanel.track("GO_TO_RISPARMIO")
        binding?.bottomNavbar?.selectedItemId = R.id.savings_navigation
    }

    fun showLoader(isVisible:Boolean){
        binding?.loaderView?.setVisible(isVisible)
        binding?.progressView?.setVisible(isVisible)
    }

    fun showStats(){
        // With feature test enabled the statistics item is selected on the bar; otherwise
        // statisticsFragment is opened directly.
        if (it.hype.app.ui.dev.DevSharedPrefs.wantsFeatureTest()) {
            binding?.bottomNavbar?.selectedItemId = R.id.statistiche_navigation
        } else {
            navController.navigate(R.id.statisticsFragment)
        }
    }

    /**
     * Replaces the bar's menu with main_menu_nav_v2 only when MMH_CLOUD is available; on false or
     * null the current menu stays.
     */
    fun inflateBottomBar(){
        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.MMH_CLOUD), {
            if(it == true) {
                binding?.bottomNavbar?.menu?.clear()
                binding?.bottomNavbar?.inflateMenu(R.menu.main_menu_nav_v2)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("Called onActivityResult with code: $requestCode")
        // Only GPAY_REQUEST is handled; any other request code is just logged.
        if (requestCode == GPAY_REQUEST) {
            Timber.i("Flow GPay Token")
            if (resultCode == Activity.RESULT_OK)
            {
                val token = data?.getStringExtra("extra_issuer_token_id")
                // A missing token is stored as an empty string under the TapAndPay class name key,
                // so an OK result always writes this entry.
                it.hype.core.oldcore.data.DataStorage.put(TapAndPay::class.java.name, token?:"")
                Timber.i("Flow OK GPay Token")
                Timber.d("GPAY Token received")

                CacheDB.getInstance(applicationContext).apply {
                    // Picked up by the checkDeepLink observer, which resets it and opens the card
                    // screen.
                    startGestCartaActivity = true
                }
            } else {
                CacheDB.getInstance(applicationContext).apply {
                    // A failed or cancelled result resets the flag, so an earlier true is not
                    // acted on.
                    startGestCartaActivity = false
                }
                Timber.e( "Error GPay Token")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before anything touches navController, whose
        // lazy lookup needs the nav host in the view hierarchy.
        val binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        this.binding = binding

        binding.bottomNavbar?.setupWithNavController(navController)
        this.binding?.bottomNavbar?.apply {
            setOnNavigationItemReselectedListener {
                Timber.d("item reselected: $it")
            }

            // This listener replaces the one installed by setupWithNavController, so navigation on
            // selection happens here; returning true marks the tapped item as selected.
            setOnNavigationItemSelectedListener {

                // Lower case with Locale.ROOT keeps the comparison independent of the device
                // locale; the matching item tracks and opens savings_navigation, and any other
                // item navigates to its own id.
                if(it.title.toString().toLowerCase(Locale.ROOT) == "risparmi"){
                    HypeMixPanel.track("GO_TO_RISPARMIO")
                    navController.navigate(R.id.savings_navigation)
                }
                else
                    navController.navigate(it.itemId)
                true
            }

        }

        // Observers are registered once here with this activity as owner, so they stop with its
        // lifecycle.
        viewModelObserve()
        loginStateObserve()

        navController.addOnDestinationChangedListener { navC, destination, arguments ->
            Timber.d(navC.toString())

            // className is null for destinations that are not fragments, which then fall into the
            // last branch below.
            val localClassName = (destination as? FragmentNavigator.Destination)?.className


            // Tab root screens: the bar is shown and the timer is observed and started.
            val isHomeBarDestination = localClassName == Dashboard::class.java.canonicalName
                    || localClassName == PaymentMenuFragment::class.java.canonicalName
                    || localClassName == ListaRisparmiFragment::class.java.canonicalName
                    || localClassName == MenuFragment::class.java.canonicalName
                    || localClassName == DashboardStatitiche::class.java.canonicalName

            if (isHomeBarDestination) {
                Timber.d("Home destination: ${destination.label}")
                viewModel.observeTimer()
                viewModel.startTimer()
                binding?.bottomNavbar?.visibility = View.VISIBLE
            }
            else {
                if (localClassName == CardFragment::class.java.canonicalName) {
                    viewModel.observeTimer()
                    viewModel.startTimer()
                    // The card screen keeps the timer but shows the bar only when MMH_CLOUD is not
                    // available.
                    binding?.bottomNavbar?.setVisible(!AvailableServicesManager.check(EnumAvailableServices.MMH_CLOUD))
                } else {
                    // Login screens cancel the timer and any other screen restarts it; both cases
                    // hide the bar.
                    if (LoginFragment::class.java.canonicalName == localClassName
                        || StrongLoginFragment::class.java.canonicalName == localClassName
                        || FastLoginFragment::class.java.canonicalName == localClassName
                        || PostLoginFragment::class.java.canonicalName == localClassName
                        || PostLoginErrorFragment::class.java.canonicalName == localClassName
                        || LoginErrorFragment::class.java.canonicalName == localClassName
                    ) {
                        viewModel.cancelTimer()
                    } else {
                        viewModel.startTimer()
                        viewModel.observeTimer()
                        Timber.d("Other destination: ${destination.label}")
                    }
                    binding?.bottomNavbar?.visibility = View.GONE
                }
            }

        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                HypeMixPanel.trackBack((navController.currentDestination as FragmentNavigator.Destination).className)
                // By previous back stack entry: a normal screen navigates up, the login screen
                // resets LoginFragment.onLogin and finishes, and no entry or mainFragment falls to
                // the double press exit.
                if (navController.previousBackStackEntry != null &&
                    navController.previousBackStackEntry?.destination?.id != R.id.mainFragment &&
                    navController.previousBackStackEntry?.destination?.id != R.id.loginFragment) {
                    run {
                        // Leaving the Evrovex dashboard ends the Evrovex session before navigating up.
                        if (navController.currentBackStackEntry?.destination?.id == R.id.evrovexDashboard) {
                            this@MainActivity.evrovexLogout()
                        }
                        navController.navigateUp()
                    }
                } else if(navController.previousBackStackEntry?.destination?.id == R.id.loginFragment){
                    LoginFragment.onLogin = false
                    finish()
                } else {
                    // A second back press within three seconds closes the app
                    if (!exit) {
                        showToast(R.string.premi_back_per_chiudere)
                        exit = true
                        // Launched in lifecycleScope, so the reset is cancelled if the activity is
                        // destroyed first.
                        lifecycleScope.launch {
                            delay(3000)
                            exit = false
                        }
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Analytics are flushed and availability subscriptions released before super.onDestroy.
        HypeMixPanel.flush()
        AvailableServicesManager.unsubscribe()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Forwards the pause to the view model, after super like onResume.
        viewModel.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, so old observers are removed first; without this each resume would
        // add one more observer and repeat the network toast.
        viewModel.connected.removeObservers(this)
        viewModel.connected.observe(this, { connected ->
            if (!connected) {
                showToast(R.string.errore_rete2)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

}
