package it.hype.app.mvp.evrovex

import android.view.View
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import com.evrovex.sdk.Evrovex
import it.hype.app.R
import it.hype.app.mvp.evrovex.coniodashboard.EvrovexDashboard
import it.hype.app.mvp.evrovex.terms.EvrovexTermsFragment
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.rowTitled
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.portfolio.PortfolioFragment
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.evrovex.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import stubs.wallet.WalletServer

/** J25 on the screens: the portfolio's bitcoin row, the wallet's walkthrough and terms the first time, and the wallet opened, empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class BitcoinScreenTest {

    private val wallet = WalletServer().start().also { System.setProperty(Evrovex.HOST_SETTING, it.url) }
    private val backend = BankBackend.start().also { DeviceKeyStore.install() }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Evrovex.HOST_SETTING)
        wallet.close()
    }

    @Test
    fun theFirstVisitAcceptsTheTermsAndOpensTheEmptyWallet() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.portfolioFragment)
        val portfolio = awaitMain { main.screen<PortfolioFragment>() }.requireView()
        awaitMain { portfolio.rowTitled(main.getString(R.string.bitcoin)) }.performClick()

        // No wallet yet: the walkthrough, whose last slide leads to the terms
        val wt = awaitMain { main.supportFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.view }
        wt.findViewById<View>(R.id.salta_btn).performClick()
        awaitMain { wt.findViewById<View>(R.id.btn_prosegui).takeIf { it.isShown } }.performClick()
        // Every acceptance the wallet asks for, accepted
        val terms = awaitMain { main.screen<EvrovexTermsFragment>() }.requireView()
        val pages = awaitMain { terms.findViewById<ViewPager>(R.id.pager).adapter }.count
        repeat(pages) { terms.findViewById<View>(R.id.accept_terms).performClick() }
        awaitMain { main.screen<EvrovexResultFragment>() }.requireView().findViewById<View>(R.id.button).performClick()

        val dashboard = awaitMain { main.screen<EvrovexDashboard>()?.view?.findViewById<View>(R.id.evrovex_row) }
        assertEquals("0,00000000 ₿", awaitMain { dashboard.findViewById<TextView>(R.id.titolo).text.toString().takeIf { it.isNotEmpty() } })
    }
}
