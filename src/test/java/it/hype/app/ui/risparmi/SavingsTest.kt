/*
 * Exercises the savings view models directly against the stub backend that the LoggedInBackend
 * rule sets up for each test. It waits on each LiveData with awaitMain and checks the stored box
 * through box(). The first test takes one box through creation, a deposit, a refused and an
 * accepted withdrawal, a pause, a new plan and a new name. The second checks the frequencies and
 * instalment computed for a goal date, and that an empty name is refused.
 */
package it.hype.app.ui.risparmi

import android.app.Application
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.risparmi.choosename.ChooseNameViewModel
import it.hype.app.ui.risparmi.createsavings.CreateSavingsViewModel
import it.hype.app.ui.risparmi.edit.EditSavingsViewModel
import it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiViewModel
import it.hype.app.ui.risparmi.operations.OperationViewModel
import it.hype.core.model.vo.risparmi.EnumPeriodicity
import it.hype.core.model.vo.risparmi.EnumSavingOperation
import it.hype.core.model.vo.risparmi.EnumSavingsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.ROME
import java.time.LocalDate
import java.util.Date

/** Savings boxes: create one, put money in and take it out, pause it, change its plan and name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsTest {

    @get:Rule
    val bank = LoggedInBackend()

    /**
     * single() fails unless the backend holds exactly one box.
     */
    private fun box() = bank.backend.state.section("savings").getAsJsonArray("boxes").single().asJsonObject

    @Test
    fun aPiggyBankIsCreatedFilledEmptiedPausedAndEdited() {
        // The body is set on this instance but the box is created from another, so this call must
        // come first. The 10.0 weekly plan is shown below as "10,00 € a settimana".
        CreateSavingsViewModel().setBody(EnumSavingsType.PIGGY_BANK, 10.0, EnumPeriodicity.WEEKLY, false, null)
        val name = ChooseNameViewModel()
        name.createBox("Vacanze")
        assertEquals("Vacanze", awaitMain { name.eventCreateBox.value })

        val list = ListaRisparmiViewModel()
        list.getBoxes()
        val goal = awaitMain { list.liveGoal.value }.single()
        assertEquals("Vacanze" to "10,00 € a settimana", goal.title to goal.description)
        val id = goal.id.toString()

        val operation = OperationViewModel()
        operation.executeOperation(EnumSavingOperation.DEPOSIT_GOAL, id, "50")
        assertEquals(true, awaitMain { operation.liveExecute.value })
        // More than the box holds: the backend's reason is shown, nothing moves
        operation.executeOperation(EnumSavingOperation.WITHDRAWAL_GOAL, id, "80")
        assertTrue(awaitMain { operation.error.value }.contains("50,00 €"))
        // Cleared so that the next wait sees the new withdrawal's result, not the true left by the
        // deposit.
        operation.liveExecute.value = null
        operation.executeOperation(EnumSavingOperation.WITHDRAWAL_GOAL, id, "20")
        awaitMain { operation.liveExecute.value }
        // 50 was put in, the refused 80 left it alone and 20 was taken out, so 50 − 20 = 30.
        assertEquals(30.0, box()["amount"].asDouble, 0.001)

        val edit = EditSavingsViewModel()
        edit.getInfo(id)
        // The pair's second value is false: the box is not paused yet.
        assertEquals(false, awaitMain { edit.liveGoalPause.value }.second)
        edit.pauseResume("rest/box/pause/$id", true)
        assertEquals(true, awaitMain { edit.eventFetchData.value })
        assertEquals("PAUSE", box()["status"].asString)

        // A new plan, then a new name
        val plan = CreateSavingsViewModel()
        plan.setBody(EnumSavingsType.PIGGY_BANK, 20.0, EnumPeriodicity.MONTHLY, false, null)
        plan.editGoal(id)
        assertEquals(true, awaitMain { plan.eventBackToEdit.value })
        ChooseNameViewModel().updateSaving(id, "Viaggio")
        // The rename posts nothing observed here, so the wait is on the stored title itself.
        awaitMain { box().takeIf { it["title"].asString == "Viaggio" } }
        assertEquals("monthly", box()["periodicity"].asString)
    }

    @Test
    fun aGoalsFrequenciesAndInstalmentFollowItsDateAndAnEmptyNameIsRefused() {
        // Noon of the day ten days ahead in Rome's zone, away from the edges of the day.
        val inTenDays = Date.from(LocalDate.now(ROME).plusDays(10).atTime(12, 0).atZone(ROME).toInstant())
        val create = CreateSavingsViewModel()
        create.getPeriodicity(inTenDays)
        assertEquals(listOf("daily", "weekly"), awaitMain { create.livePeriodicity.value }.map { it.periodicity })
        create.simulateProject("100", "daily", inTenDays)
        // 100 spread over ten days on a daily plan gives 10,00 € a day.
        assertEquals("10,00 € al giorno", awaitMain { create.simulation.value }.message)

        // No name at all: refused before any request
        val name = ChooseNameViewModel()
        name.updateSaving(null, "")
        // Read with no wait, because the refusal is set during the call itself.
        assertEquals(R.string.errore_generico, name.liveChooseNameGenericError.value)
    }
}
