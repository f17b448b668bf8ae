package it.hype.app.ui.contideposito

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.preventivatore.PreventivatoreViewModel
import it.hype.app.ui.contideposito.qa.multiselection.MultiSelectionViewModel
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.repository.contideposito.QarSession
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

    /** A multiple-answer question with answers ticked, the process killed and restored: the ticks come back. */
    @Test
    fun aMultipleAnswerSelectionComesBackAfterAProcessRestore() {
        val state = SavedStateHandle()
        MultiSelectionViewModel(state).run {
            pushOrPopAnswer(true, Answer("Stipendio", "1"))
            pushOrPopAnswer(true, Answer("Pensione", "2"))
            pushOrPopAnswer(false, Answer("Stipendio", "1"))
        }
        val restored = MultiSelectionViewModel(SavedStateHandle(state.keys().associateWith { state.get<Any>(it) }))
        assertEquals(true, restored.enableButton.value)
        restored.commitSelection("income")
        assertEquals(listOf("2"), QarSession.answers.remove("income"))
    }
}
