package it.hype.app.ui.contideposito

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.preventivatore.PreventivatoreViewModel
import it.hype.app.ui.contideposito.qa.multiselection.MultiSelectionViewModel
import it.hype.app.ui.contideposito.wiretransfer.SummaryDepositTransferViewModel
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.repository.contideposito.QarSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Time deposit: the simulator's rule, the questionnaire's restore, the funding transfer's outcome (the request itself goes through its screens in TimeDepositScreenTest). */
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

    /** The funding transfer made, but the request expired meanwhile so the bank does not open the deposit: a failure, not "transfer done". */
    @Test
    fun aDepositTheBankDoesNotOpenAfterItsTransferIsAFailure() {
        val process = JsonParser.parseString(
            """{"processId":"P1","accountId":"DEP1","status":"TRANSFER_WAITING","amount":1000,"title":"Casa","iban":"IT60X0542811101000000123456"}""").asJsonObject
        bank.backend.state.section("deposits").getAsJsonArray("processes").add(process)
        val transfer = SummaryDepositTransferViewModel()
        transfer.fetchData("deposit/postsell/v1/detail/DEP1/transfer")
        val summary = awaitMain { transfer.populateView.value }
        transfer.executeTransfer("P1", summary)
        awaitMain { transfer.liveShowOtp.value }
        process.addProperty("status", "TIMEOUT")
        transfer.executeTransfer("P1", summary, bank.backend.state.section("settings")["smsCode"].asString)
        awaitMain { transfer.buttonLiveLoading.value?.takeIf { !it } }
        assertNull(transfer.transferOk.value)
        assertEquals("La richiesta non è in questo stato", transfer.liveError.value)
    }
}
