package it.hype.app.ui.contideposito

import android.view.View
import it.hype.app.R
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J24 from the portfolio: the deposits' walkthrough, then the offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class TimeDepositScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortfolioOpensTheDeposits() {
        val main = openFromPortfolio("Conto deposito")
        val entry = main.await<it.hype.app.ui.contideposito.entrypoint.EntryPointFragment>()
        main.pastWalkthrough { texts(entry.requireView()).takeIf { "Fai fruttare i tuoi risparmi: scegli quanto e per quanto tempo." in it } }
        entry.requireView().findViewById<View>(R.id.button).performClick()
        val s = main.await<it.hype.app.ui.contideposito.preventivatore.PreventivatoreFragment>()
        assertTrue(awaitMain { texts(s.requireView()).takeIf { "60 mesi" in it } }.containsAll(listOf("Non svincolabile", "Svincolabile", "60 mesi")))
    }
}
