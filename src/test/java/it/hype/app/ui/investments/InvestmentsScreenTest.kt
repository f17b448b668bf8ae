package it.hype.app.ui.investments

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

/** J22 from the portfolio: the funds' walkthrough, then the offer's presentation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class InvestmentsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortfolioOpensTheFundsPresentation() {
        val main = openFromPortfolio("Investment fund title")
        val entry = main.await<it.hype.app.ui.investments.entrypoint.EntryPointFragment>()
        main.pastWalkthrough { texts(entry.requireView()).takeIf { "Voglio iniziare a investire" in it } }
        entry.requireView().findViewById<View>(R.id.check1).performClick()
        entry.requireView().findViewById<View>(R.id.button).performClick()
        val s = main.await<it.hype.app.ui.investments.presign.PreSignFragment>()
        assertTrue(awaitMain { texts(s.requireView()).takeIf { "Consensi" in it } }.containsAll(listOf("Accetto i termini e condizioni", "Documenti")))
    }
}
