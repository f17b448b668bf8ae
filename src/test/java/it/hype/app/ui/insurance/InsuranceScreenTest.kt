package it.hype.app.ui.insurance

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J26 from the portfolio: the policies held, and the plan's travel cover opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class InsuranceScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortfolioShowsThePoliciesHeldAndOpensThePlansCover() {
        val main = openFromPortfolio("Assicurazioni")
        val insurance = main.await<it.hype.app.ui.insurance.main.MainInsurance>()
        assertEquals(listOf("Vedi preventivi", "Viaggi Premium", "Infortuni e tutela legale del partner", "Protezione Next", "Veicoli"), awaitMain { texts(insurance.requireView()).takeIf { it.size > 3 } })
        insurance.requireView().findViewById<RecyclerView>(R.id.active_insurances).tapRow("Viaggi Premium")
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        val detail = org.robolectric.Robolectric.buildActivity(it.hype.app.mvp.insurance.InsuranceDetail::class.java, intent).setup().get()
        assertEquals(listOf("Documento informativo", "Spese mediche", "Bagaglio"), awaitMain { texts(detail.window.decorView).takeIf { it.isNotEmpty() } })
    }
}
