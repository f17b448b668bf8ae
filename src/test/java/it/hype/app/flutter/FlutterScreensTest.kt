package it.hype.app.flutter

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import io.flutter.plugin.common.MethodChannel
import it.hype.app.R
import it.hype.app.databinding.FragmentDashboard2Binding
import it.hype.app.databinding.FragmentPortfolioBinding
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.menupayments.PaymentMenuFragment
import it.hype.app.ui.menupayments.tapPaymentRow
import it.hype.app.ui.portfolio.PortfolioActionType
import it.hype.app.ui.portfolio.PortfolioFragment
import it.hype.app.ui.portfolio.PortfolioRowEntity
import it.hype.app.ui.portfolio.PortfolioViewModel
import it.hype.core.generics.auth.AuthHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * The F24 form and trading, the Android side: the app opens each one's Flutter screen on its route
 * with the arguments it passes, and answers the method-channel calls the Dart side makes. The F24 row, like
 * the dashboard's bell, is offered when the remote configuration turns it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class FlutterScreensTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    private fun MainActivity.flutterScreen(): HypeFlutterFragment = awaitMain { screen<HypeFlutterFragment>() }

    /** A call made on [channel] as the Dart side makes it; the app's answer. */
    private fun HypeFlutterFragment.call(channel: String, method: String, arguments: Any? = null): Any {
        var answer: Any? = null
        MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result ?: Unit }
            override fun notImplemented() { answer = "not implemented" }
        })
        return awaitMain { answer }
    }

    @Test
    fun theF24FormOpensFromThePaymentsMenuAndGetsTheBalanceAndSession() {
        val main = launchLoggedIn()
        // The remote configuration (stubs/remoteconfig.json) turns on the dashboard's bell: the app bar's
        // buttons are the profile, the bell and the eye
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        val appBar = FragmentDashboard2Binding.bind(awaitMain { main.screen<DashboardFragment>()?.view }).appBar.getChildAt(0) as ViewRootForTest
        awaitMain { appBar.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }.takeIf { it.size == 3 } }
        // and the payments menu's F24 row
        main.tapPaymentRow(main.getString(R.string.semplified_f24))
        val f24 = main.flutterScreen()
        assertEquals("/f24?userLevel=${AuthHelper.userLevel}&appFlavor=consumer", f24.requireArguments().getString("initial_route"))
        assertEquals(arrayListOf("prod", backend.url + "/"), f24.requireArguments().getStringArrayList("dart_entrypoint_args"))

        assertEquals(backend.state.spendable().toDouble(), f24.call(USER_INFO_METHOD_CHANNEL, "getBalance"))
        assertEquals(AuthHelper.authToken, f24.call(SESSION_METHOD_CHANNEL_NAME, "getSessionId"))
        assertEquals(AuthHelper.getIbCode(), f24.call(DATA_METHOD_CHANNEL_NAME, "getIbCode"))
    }

    @Test
    fun anUpgradeLinkWhoseContentTheBankLacksIsAnsweredWithTheHome() {
        val main = launchLoggedIn()
        main.tapPaymentRow(main.getString(R.string.semplified_f24))
        val f24 = main.flutterScreen()
        // The CMS holds no content under this key: answered, and the app shows the home
        assertEquals(Unit, f24.call(GO_TO_NATIVE_METHOD_CHANNEL_NAME, "upgrade_next", mapOf("cmsKey" to "MENU-UPGRADE-ASSENTE")))
        awaitMain { main.screen<DashboardFragment>() }
    }

    @Test
    fun theTradingScreenOpensFromThePortfolioAndLinksBackToTheApp() {
        // The bank offers this customer trading
        backend.state.data.getAsJsonArray("availableServices").add("SHOW_TRADING")
        val main = launchLoggedIn()
        // The portfolio tab (the bottom bar's item navigates so) offers trading to the customer
        main.navigation().navController.bottomBarNavigate(R.id.portfolioFragment)
        val portfolio = awaitMain { main.screen<PortfolioFragment>() }
        val rows = FragmentPortfolioBinding.bind(portfolio.requireView()).list
        // The trading row
        awaitMain {
            ViewModelProvider(portfolio)[PortfolioViewModel::class.java].livePortfolioRowEntities.value
                ?.indexOfFirst { it is PortfolioRowEntity.PortfolioRowItem && it.type == PortfolioActionType.TRADING }
                ?.let { rows.findViewHolderForAdapterPosition(it) }
        }.itemView.findViewById<View>(R.id.row).performClick()
        val trading = main.flutterScreen()
        assertEquals("/trading?userLevel=${AuthHelper.userLevel}&appFlavor=consumer", trading.requireArguments().getString("initial_route"))

        // The headers the Dart side's calls carry: this device's
        val headers = JSONObject(trading.call(DATA_METHOD_CHANNEL_NAME, "getInfo") as String)
        assertEquals(AuthHelper.deviceId, headers["Device-Id"])
        // A link to the payments: answered, and the app shows them
        assertEquals(Unit, trading.call(GO_TO_NATIVE_METHOD_CHANNEL_NAME, "pagamenti"))
        awaitMain { main.screen<PaymentMenuFragment>() }
    }
}
