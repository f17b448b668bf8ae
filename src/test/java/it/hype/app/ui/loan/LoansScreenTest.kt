package it.hype.app.ui.loan

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openTab
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J28 from the loans tab: the mortgages' walkthrough and page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class LoansScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLoansTabOpensTheMortgages() {
        val main = openTab(R.id.loansMenuFragment)
        main.await<LoansMenuFragment>().requireView().findViewById<RecyclerView>(R.id.list).tapRow("Mutui")
        val s = main.pastWalkthrough { main.screen<it.hype.app.ui.mutui.MutuiDetailFragment>()?.takeIf { it.view != null } }
        awaitMain { texts(s.requireView()).takeIf { "Richiedi una consulenza" in it } }
    }
}
