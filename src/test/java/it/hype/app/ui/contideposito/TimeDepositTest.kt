package it.hype.app.ui.contideposito

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.preventivatore.PreventivatoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Time deposit: the simulator's rule (the request itself goes through its screens in TimeDepositScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeDepositTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun belowTheRulesAmountOnlyTheLongerDurationsAreOffered() {
        val simulator = PreventivatoreViewModel()
        simulator.calculate()
        awaitMain { simulator.products.value }
        // The amount slider at its start
        simulator.getProgressValueForAmount(0.0, null)
        assertEquals(1000, simulator.amount)
        assertEquals(listOf(12, 18, 24, 36, 48, 60), simulator.monthData.value!!.first)
    }
}
