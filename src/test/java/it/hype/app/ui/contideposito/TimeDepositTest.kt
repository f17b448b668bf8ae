package it.hype.app.ui.contideposito

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.contracts.ContractsViewModel
import it.hype.app.ui.contideposito.depositlist.DepositListViewModel
import it.hype.app.ui.contideposito.infoconsensi.InfoConsensiViewModel
import it.hype.app.ui.contideposito.otp.ContiDepositoOtpViewModel
import it.hype.app.ui.contideposito.preventivatore.PreventivatoreViewModel
import it.hype.app.ui.contideposito.selectname.SelectNameViewModel
import it.hype.core.model.vo.contideposito.StartBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24, time deposit: the simulator's offer, the request (name, consents, contract, SMS code), the deposits' list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeDepositTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aSimulatedOfferBecomesADepositWaitingForItsTransfer() {
        val simulator = PreventivatoreViewModel()
        simulator.calculate()
        val offer = awaitMain { simulator.products.value }.first { it.isReleasable() }
        simulator.start(StartBody(10000.0, offer.grossRate, offer.code, offer.lineDescription, 12, offer.type, offer.interestTransferType))
        val id = awaitMain { simulator.start.value }.processId!!

        val name = SelectNameViewModel()
        name.create("Casa", id)
        awaitMain { name.create.value }
        val consents = InfoConsensiViewModel(SavedStateHandle())
        consents.saveConsents(id)
        awaitMain { consents.consentsOk.value }
        // The questionnaire answered on its own screens
        bank.backend.state.section("deposits").getAsJsonArray("processes").map { it.asJsonObject }.single().add("kyc", JsonObject())
        val contract = ContractsViewModel(SavedStateHandle())
        contract.sign()
        assertEquals(true, awaitMain { contract.signSuccessful.value })

        // The fragment passes the process id first, then the code
        val otp = ContiDepositoOtpViewModel()
        otp.confirmOTP(id, "123456")
        assertEquals(true, awaitMain { otp.successLiveData.value })

        val list = DepositListViewModel()
        list.getList()
        val deposit = awaitMain { list.list.value }.single()
        assertEquals("Casa" to "TRANSFER_WAITING", deposit.title to deposit.status)
        assertEquals(false, list.liveShowButton.value)
    }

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
