/*
 * Checks the outgoing chart against the backend's movements, and the fixed expenses against their
 * stored total, using the backend that the LoggedInBackend rule provides. The chart fragment is
 * hosted in a bare activity. The sum of its bars must equal this month's spending, computed here
 * from the same data.
 */
package it.hype.app.ui.statistiche

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.charts.BarChart
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.statistiche.fixedexpenses.FixedExpensesViewModel
import it.hype.app.ui.statistiche.grafico.ChartFragment
import it.hype.app.ui.statistiche.grafico.ChartFragmentArgs
import it.hype.core.model.vo.statistics.ChartType
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.ROME
import stubs.backend.date

/** Spending analysis: the outgoing chart drawn week by week, the fixed expenses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theChartDrawsThisMonthsSpendingByWeekAndTheFixedExpensesHoldTheRent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chart = ChartFragment().apply { arguments = ChartFragmentArgs(ChartType.OUT, intArrayOf(1)).toBundle() }
        // commitNow attaches the fragment at once, so its view is built before the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chart).commitNow()
        val bars = awaitMain { chart.view?.findViewById<BarChart>(R.id.grafico_chart)?.data }.getDataSetByIndex(0)
        // Spending is each negative, non-future movement dated this month in Rome's zone, counted
        // as a positive amount. A movement with no future field counts as not future.
        val spent = bank.backend.state.movements.filter {
            it["amount"].asDouble < 0 && it["future"]?.asBoolean != true && YearMonth.from(it.date().atZone(ROME)) == YearMonth.now(ROME)
        }.sumOf { -it["amount"].asDouble }
        // The tolerance of 0.01 absorbs float rounding in the bars' y values.
        assertEquals(spent, (0 until bars.entryCount).sumOf { bars.getEntryForIndex(it).y.toDouble() }, 0.01)

        val fixed = FixedExpensesViewModel()
        fixed.loadFixedExpenses(intArrayOf(1))
        assertEquals("Spese fisse", awaitMain { fixed.getTitleLiveData().value }.first)
        assertEquals("Ogni mese spendi 350,00 € in spese fisse", (awaitMain { fixed.getListLiveData().value }.first() as it.hype.core.model.vo.bed.Description).description)
    }
}
