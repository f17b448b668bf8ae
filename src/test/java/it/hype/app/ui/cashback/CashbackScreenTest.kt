/*
 * Drives public cashback through the app's screens, using helpers shared with the portfolio tests
 * to open the menu tab, tap rows and texts, and wait for fragments. A stub BankBackend runs for
 * each test and is stopped after it. The assertions read the backend's cashback section, so they
 * check what the screens sent and not only what they show.
 */
package it.hype.app.ui.cashback

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openTab
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Public cashback from the menu: the programme's terms accepted, then the cashback page, where the IBAN is linked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class CashbackScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theMenuOpensTheCashbackWhoseTermsAreAcceptedAndTheIbanLinked() {
        val main = openTab(R.id.menuFragment)
        main.await<it.hype.app.ui.menu.implementations.MenuFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view_benefits).tapRow("Cashback")
        val terms = main.await<it.hype.app.ui.cashback.termsconditions.TermsAndConditionsFragment>()
        tapText(terms.requireView(), "Accetto")
        val s = main.await<it.hype.app.ui.cashback.cashbackmain.CashBackMainFragment>()
        // Waits until the page's texts include the not-linked label, which shows that the page has
        // loaded its data after the terms were signed.
        awaitMain { texts(s.requireView()).takeIf { "Non collegato" in it } }
        assertEquals(true, backend.state.section("cashback")["signed"].asBoolean)
        // The IBAN's row asks before linking the account
        tapText(s.requireView(), "IBAN di accredito")
        // "Collega" is searched in the whole window rather than in the fragment's view.
        tapText(main.window.decorView, "Collega")
        // takeIf turns false into null, so the wait goes on until ibanLinked is true; a missing
        // property also keeps it waiting.
        awaitMain { backend.state.section("cashback")["ibanLinked"]?.asBoolean?.takeIf { it } }
    }
}
