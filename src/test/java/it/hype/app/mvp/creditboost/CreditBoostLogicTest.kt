/*
 * Tests the credit boost simulator's presenter and the request's ViewModel against the bank
 * backend stub. A `LoggedInBackend` rule supplies the backend and the login for each test. The
 * presenter comes from the fragment's scope and is subscribed to `SimulatorScreen`, a fake view
 * that only records the calls the tests check. The ViewModel works in a coroutine, so its test
 * drives the main looper until loading ends and then reads its LiveData.
 */
package it.hype.app.mvp.creditboost

import android.app.Application
import android.os.Bundle
import android.os.Looper
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.creditboost.v2.creditBoostModule
import it.hype.app.mvp.creditboost.v2.simulator.SimulationCreditBoostFragment
import it.hype.app.mvp.scoped
import it.hype.app.mvp.creditboost.v2.simulator.SimulationPresenter
import it.hype.app.mvp.creditboost.v2.simulator.SimulationView
import it.hype.app.mvp.creditboost.v2.simulator.SimulationViewModel
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import it.hype.core.model.vo.creditboost.instantcredit.PrettyRequestFinResponse
import it.hype.core.model.vo.creditboost.instantcredit.SelectableSimpleMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Credit boost: the simulator's presenter and logic (from the app's creditBoostModule) and the request's ViewModel against the bank backend's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditBoostLogicTest {

    @get:Rule
    val bank = LoggedInBackend(true, creditBoostModule)

    /** What the simulator screen was told. */
    private class SimulatorScreen : SimulationView {
        // A null field means the presenter never made that call; the disclaimer test relies on
        // `amounts` staying null.
        var amounts: List<String>? = null
        var months: List<SelectableSimpleMonth>? = null
        var situation: PrettyMonthLoanSituation? = null
        var insufficient: String? = null
        // Counts `showError` calls, so a test can assert exactly one error after a failed request.
        var errors = 0
        // The remaining view calls are no-ops because no test checks them.
        override fun showLoader(show: Boolean) {}
        override fun showLoaderInRecalculateLoan(show: Boolean) {}
        override fun showListOfAmount(list: List<String>) { amounts = list }
        override fun showMonthList(list: List<SelectableSimpleMonth>) { months = list }
        override fun showPrettyMonthLoanSituation(situation: PrettyMonthLoanSituation?, month: SelectableSimpleMonth) { this.situation = situation }
        override fun showConfirm(situation: PrettyMonthLoanSituation?, bundle: Bundle, amount: String?) {}
        override fun showAlertCBFragment(isAlert: Boolean, existCBOrigin: Boolean) {}
        override fun showNewCBLayout(flag: Boolean) {}
        override fun showInsufficientBalanceDisclaimer(insufficientAmount: String) { insufficient = insufficientAmount }
        override fun showError() { errors++ }
        override fun showMessageOfNotEnoughAvail(amount: String?) {}
        override fun showEndOfRequestWithEvergreenActive(response: PrettyRequestFinResponse?, isEvergreenActive: Boolean) {}
        override fun requestFinFailed() {}
    }

    private fun simulator(): Pair<SimulationPresenter, SimulatorScreen> {
        val screen = SimulatorScreen()
        val presenter = scoped<SimulationCreditBoostFragment, SimulationPresenter>()
        // The view is attached before any presenter call, so the presenter has a screen to report
        // to.
        presenter.subscribe(screen)
        return presenter to screen
    }

    /** Runs the main looper until [done] holds (the ViewModel's coroutine posts its LiveData there). */
    private fun waitFor(done: () -> Boolean) {
        // Polling gives up after 20 seconds and throws "timed out". Each pass runs the main
        // looper's posted tasks, then sleeps so the background work can progress.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSimulatorOffersTheAmountsAvailableAndComputesTheInstalments() {
        val (presenter, screen) = simulator()
        presenter.initLayout()
        assertEquals(listOf("100", "300", "500", "1000", "1500"), screen.amounts)

        presenter.getListOfMonthNumber("500")
        assertEquals(listOf(6L, 12L, 18L), screen.months?.map { it.monthsNumber })
        // The first duration offered comes preselected.
        assertTrue(screen.months!![0].selected)

        // Index 1 is the 12-month entry.
        presenter.recalculateLoan(screen.months!![1])
        val situation = screen.situation!!
        assertEquals("7.50%", situation.tan)
        // 500 at 7.5% a year over 12 months, French amortisation: 43.38 a month
        assertTrue(situation.monthTax, situation.monthTax.contains("43,38"))
        // The total is 12 × 43.38 = 520.56. The locale's decimal comma is why `contains` is used,
        // and the actual string is passed as the failure message.
        assertTrue(situation.totalImport, situation.totalImport.contains("520,56"))
        assertEquals(0, screen.errors)
    }

    @Test
    fun theAmountsAreAskedForAgainAfterAFailedRequest() {
        val (presenter, screen) = simulator()
        // The tokens are copied before the backend stops, because a new backend starts with no
        // sessions. Putting them back keeps the login valid.
        val tokens = bank.backend.state.tokens.toMap()
        bank.backend.stop()
        presenter.initLayout()
        // With the backend down, `initLayout` fails and must report exactly one error.
        assertEquals(1, screen.errors)

        // The backend is back on its port, the session still valid
        val again = BankBackend.start().apply { state.tokens.putAll(tokens) }
        try {
            presenter.initLayout()
            // A second `initLayout` after the failure must still load the amounts.
            assertEquals(listOf("100", "300", "500", "1000", "1500"), screen.amounts)
        } finally {
            // The second backend is stopped even if an assertion fails.
            again.stop()
        }
    }

    @Test
    fun anAmountAboveWhatIsAvailableShowsTheDisclaimer() {
        val (presenter, screen) = simulator()
        // A requested 2000 exceeds the largest amount, 1500. The presenter then shows the
        // disclaimer with 1500 and never lists the amounts.
        presenter.initLayout(amountReq = "2000")
        assertEquals("1500", screen.insufficient)
        assertNull(screen.amounts)
    }

    @Test
    fun aDurationNotOnOfferIsRefusedAndNothingIsPaidOut() {
        // The ViewModel is built directly, not through a Koin scope.
        val viewModel = SimulationViewModel()
        // Seven months is not among the offered 6, 12 and 18.
        viewModel.postInstantCreditRequest("500", 7, null)
        waitFor { viewModel.liveLoading.value == false }
        assertNull(viewModel.liveSuccess.value)
        assertEquals("Richiesta non valida", viewModel.liveError.value)
        // The refused request must leave the backend's loan list empty.
        assertEquals(0, bank.backend.state.section("creditBoost").getAsJsonArray("loans").size())
    }
}
