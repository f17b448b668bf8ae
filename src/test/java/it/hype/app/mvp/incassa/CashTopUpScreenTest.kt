package it.hype.app.mvp.incassa

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodeFragment
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaContantiFragment
import it.hype.app.mvp.incassa.v2.selectProvider.SelectProviderFragment
import it.hype.app.mvp.incassa.v2.walktrough.RicaricaContantiWT
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.openRechargeHub
import it.hype.app.util.GenericWalkThroughFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Cash top-up on the screens: the dashboard's recharge opens the top-up hub, its cash row the networks, ViaCash its walkthrough and the amount, and the slip's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class CashTopUpScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theRechargeHubLeadsToAViaCashSlipOfTheAmountTyped() {
        val main = launchLoggedIn()
        val hub = main.openRechargeHub()
        // Card, transfer, salary, then cash once the bank says it is available
        awaitMain { hub.findViewHolderForAdapterPosition(3) }.itemView.findViewById<View>(R.id.element).performClick()

        val providers = awaitMain { main.screen<SelectProviderFragment>() }.requireView().findViewById<RecyclerView>(R.id.recycler)
        awaitMain { providers.findViewHolderForAdapterPosition(1) }
        providers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.row).performClick()
        // The network's walkthrough, the first time, with its picture from the bank; its button goes on to the amount
        val walkthrough = awaitMain { main.screen<RicaricaContantiWT>()?.childFragmentManager?.findFragmentByTag(GenericWalkThroughFragment.TAG)?.view?.takeIf { it.findViewById<View>(R.id.btn_prosegui).isShown } }
        awaitMain { walkthrough.findViewById<ImageView>(R.id.image).drawable }
        walkthrough.findViewById<View>(R.id.btn_prosegui).performClick()

        // The amount, once the network's limits have loaded under the loader that covers the screen
        val topUp = awaitMain { main.loadedScreen<RicaricaContantiFragment>() }.requireView()
        assertFalse(topUp.findViewById<View>(R.id.go_ahead).isEnabled)
        topUp.findViewById<HypeAmountEditText>(R.id.ric_import).amount = BigDecimal(50)
        awaitMain { topUp.findViewById<View>(R.id.go_ahead).takeIf { it.isEnabled } }.performClick()

        val slip = awaitMain { main.screen<BarcodeFragment>() }.requireView()
        assertEquals("50,00 €", slip.findViewById<HypeOutputField>(R.id.ric_import).text)
        assertEquals(BigDecimal("50.00"), backend.state.section("incassa").getAsJsonArray("slips")[0].asJsonObject["amount"].asBigDecimal)

        // Up from the slip and the amount returns to the walkthrough, still in its screen
        main.navigation().navController.navigateUp()
        awaitMain { main.screen<RicaricaContantiFragment>() }
        main.navigation().navController.navigateUp()
        awaitMain { main.screen<RicaricaContantiWT>()?.childFragmentManager?.findFragmentByTag(GenericWalkThroughFragment.TAG)?.view?.takeIf { it.isShown } }

    }
}
