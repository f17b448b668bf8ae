package it.hype.app.ui.risparmi

import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J21 from the portfolio: the savings' walkthrough, the boxes' list and its button to a new box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class SavingsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortfolioOpensTheSavingsWhoseButtonStartsANewBox() {
        val main = openFromPortfolio("Savings")
        val list = main.await<it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment>()
        main.pastWalkthrough { texts(list.requireView()).takeIf { "Inizia a risparmiare" in it } }
        tapText(list.requireView(), "Crea un salvadanaio")
        val s = main.await<it.hype.app.ui.risparmi.choosetype.ChooseType>()
        assertTrue(awaitMain { texts(s.requireView()).takeIf { it.isNotEmpty() } }.containsAll(listOf("Salvadanaio", "Obiettivo")))
    }
}
