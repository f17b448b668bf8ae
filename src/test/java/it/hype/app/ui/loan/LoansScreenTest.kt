/*
 * Drives the loans tab's real screens on a stub bank started for each test. One test follows the
 * mortgages row past its walkthrough to the consultation page. The other follows the
 * personal-loans row through the simulator and the requirements screen to the granted loan. Each
 * step waits for a text to appear on screen before tapping the next button.
 */
package it.hype.app.ui.loan

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.loan.personal.preventivatore.LoanPreventivatoreFragment
import it.hype.app.ui.loan.personal.spc.LoanSpcFragment
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openTab
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The loans tab: the personal loan past its walkthrough, simulated, requested and granted; the mortgages' walkthrough and page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class LoansScreenTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, which stop()
     * shuts down after it.
     */
    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLoansTabOpensTheMortgages() {
        val main = openTab(R.id.loansMenuFragment)
        main.await<LoansMenuFragment>().requireView().findViewById<RecyclerView>(R.id.list).tapRow("Mutui")
        // The lambda yields nothing until the detail fragment has a view, so pastWalkthrough has
        // that page to land on.
        val s = main.pastWalkthrough { main.screen<it.hype.app.ui.mutui.MutuiDetailFragment>()?.takeIf { it.view != null } }
        awaitMain { texts(s.requireView()).takeIf { "Richiedi una consulenza" in it } }
    }

    @Test
    fun aPersonalLoanIsSimulatedAndRequested() {
        val main = openTab(R.id.loansMenuFragment)
        main.await<LoansMenuFragment>().requireView().findViewById<RecyclerView>(R.id.list).tapRow("Prestiti personali")
        // the default simulation: 5 000 € in 36 months at a TAN of 6,90%
        val simulator = main.pastWalkthrough { main.screen<LoanPreventivatoreFragment>()?.view?.takeIf { "154,16 €" in texts(it) } }
        tapText(simulator, "Prosegui")
        val spc = main.await<LoanSpcFragment>().requireView()
        // The requirements screen repeats the simulated 5 000 € over 36 months.
        awaitMain { texts(spc).takeIf { "Per chiedere 5.000,00 € in 36 mesi ti serve:" in it } }
        tapText(spc, "Chiedi il prestito")
        awaitMain { texts(spc).takeIf { "Prestito erogato" in it } }
    }
}
