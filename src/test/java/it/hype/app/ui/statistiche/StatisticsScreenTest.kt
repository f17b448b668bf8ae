package it.hype.app.ui.statistiche

import android.widget.TextView
import it.hype.app.R
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openTab
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import stubs.backend.ROME
import stubs.backend.date
import java.time.YearMonth
import java.util.Locale

/** Spending analysis from the bottom bar: the Radar's walkthrough, then this month's spending. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class StatisticsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theRadarTabShowsItsWalkthroughThenThisMonthsSpending() {
        val main = openTab(R.id.statistiche_navigation)
        val radar = main.pastWalkthrough { main.screen<DashboardStatitiche>()?.takeIf { it.view != null } }
        val spent = backend.state.movements.filter {
            it["amount"].asDouble < 0 && it["future"]?.asBoolean != true && YearMonth.from(it.date().atZone(ROME)) == YearMonth.now(ROME)
        }.sumOf { -it["amount"].asDouble }
        // The overview: the account's bubble and the fixed expenses (the account's own detail follows the bubbles' animation, which no test frame plays)
        awaitMain { texts(radar.requireView()).takeIf { "Hype" in it && "Spese fisse" in it } }
        assertEquals(String.format(Locale.ITALY, "%.2f €", spent), radar.requireView().findViewById<TextView>(R.id.uscite).text.toString().replace('\u00a0', ' '))
    }
}
