/*
 * Runs the cashback ViewModels against the LoggedInBackend rule. The main ViewModel's data gives
 * the terms, whose action content is signed through a second ViewModel; then the card link is
 * requested and the accumulated data is read back. Signing comes before linkCard in this order of
 * calls.
 */
package it.hype.app.ui.cashback

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.cashback.cashbackmain.CashBackMainViewModel
import it.hype.app.ui.cashback.termsconditions.TermsAndConditionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Public cashback: once the terms are signed, the card linked and what it accumulates (the IBAN: CashbackScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun afterTheTermsTheCardIsLinked() {
        val main = CashBackMainViewModel()
        main.getData()
        val terms = awaitMain { main.terms.value }
        val accept = TermsAndConditionsViewModel()
        accept.sign(terms.action.content!!)
        assertEquals(true, awaitMain { accept.accepted.value })

        main.linkCard(true)
        val content = awaitMain { main.accumulatedData.value }
        // Pairing the two values checks the card status and the IBAN subtitle in a single
        // assertion.
        assertEquals("enrolled" to "Non collegato", content.card?.status to content.iban?.subtitle)
        assertEquals("0,00 €", content.header?.value)
    }
}
