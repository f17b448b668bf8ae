package it.hype.app.mvp.creditboost

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.creditboost.v2.CBConfirmFragment
import it.hype.app.mvp.creditboost.v2.CBOKResultFragment
import it.hype.app.mvp.creditboost.v2.basecreditboost.CreditBoostFragment
import it.hype.app.mvp.creditboost.v2.positionkeeping.PositionKeepingFragment
import it.hype.app.mvp.creditboost.v2.simulator.SimulationCreditBoostFragment
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.rowTitled
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.loan.LoansMenuFragment
import it.hype.app.ui.main.bottomBarNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Credit boost on the screens: the loans tab's credit boost row shows the unused line, its button the simulator's offer, and the confirmed amount is paid out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class CreditBoostScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLoansTabsCreditLineLendsTheSimulatedAmount() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.loansMenuFragment)
        val loans = awaitMain { main.screen<LoansMenuFragment>() }.requireView()
        awaitMain { loans.rowTitled(main.getString(R.string.credit_boost)) }.performClick()

        // No loan yet: the button offers the line at once
        val position = awaitMain { main.screen<PositionKeepingFragment>() }.requireView().findViewById<View>(R.id.new_fin_button)
        val button = awaitMain { position.findViewById<TextView>(R.id.btn_blue).takeIf { it.text.toString() == main.getString(R.string.utilizza_cb_subito) } }
        button.performClick()

        // The simulator picks the first amount and duration on offer and shows their instalment
        val simulator = awaitMain { main.screen<SimulationCreditBoostFragment>() }.requireView()
        val instalment = awaitMain { simulator.findViewById<TextView>(R.id.instalment_month).text?.toString()?.takeIf { it.isNotEmpty() } }
        simulator.findViewById<View>(R.id.request_now_button).findViewById<View>(R.id.btn_blue).performClick()
        val confirm = awaitMain { main.screen<CBConfirmFragment>() }.requireView()
        assertEquals(instalment, confirm.findViewById<HypeOutputField>(R.id.rata_month).text)
        val months = confirm.findViewById<HypeOutputField>(R.id.da_restituire).text
        confirm.findViewById<View>(R.id.confirm_button).performClick()

        awaitMain { main.screen<CBOKResultFragment>() }
        val loan = backend.state.section("creditBoost").getAsJsonArray("loans").single().asJsonObject
        assertEquals(months, "${loan["instalment"].asInt} mesi")
    }

    @Test
    fun aShortScrollFarFromTheEndOfTheLoansReloadsNothing() {
        val loans = backend.state.section("creditBoost").getAsJsonArray("loans")
        repeat(100) { n ->
            loans.add(JsonObject().apply {
                addProperty("id", "CB$n"); addProperty("name", "Credit Boost"); addProperty("amount", 10); addProperty("amount_gross", 10)
                addProperty("instalment", 3); addProperty("paid", 0); addProperty("paid_instalment", 0); add("instalments", JsonArray())
            })
        }
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.loansMenuFragment)
        awaitMain { main.screen<LoansMenuFragment>()?.view?.rowTitled(main.getString(R.string.credit_boost)) }.performClick()
        // The line's header, its 100 loans and the footer
        val list = awaitMain { main.loadedScreen<PositionKeepingFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { it.adapter?.itemCount == 102 } }

        // One loan more at the backend, which a reload would list; a scroll near the top leaves the list as it is
        loans.add(loans[0].deepCopy())
        list.scrollBy(0, 50)
        val end = System.currentTimeMillis() + 3_000
        awaitMain { Unit.takeIf { System.currentTimeMillis() > end } }
        assertEquals(102, list.adapter!!.itemCount)
    }

    /** Back from the credit boost screen before the line's state arrives: the answer does not reach the screen left (no error). */
    @Test
    fun backBeforeTheLinesStateArrivesLeavesTheScreenAlone() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.loansMenuFragment)
        val row = awaitMain { main.screen<LoansMenuFragment>()?.view?.rowTitled(main.getString(R.string.credit_boost)) }
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // The backend answers nothing while held
            synchronized(backend.state) {
                row.performClick()
                awaitMain { main.screen<CreditBoostFragment>() }
                main.navigation().navController.popBackStack()
            }
            val end = System.currentTimeMillis() + 3_000
            awaitMain { Unit.takeIf { System.currentTimeMillis() > end } }
            assertEquals(emptyList<Throwable>(), errors)
            awaitMain { main.screen<LoansMenuFragment>() }
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
