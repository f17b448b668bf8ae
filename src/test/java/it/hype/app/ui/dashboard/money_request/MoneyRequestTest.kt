package it.hype.app.ui.dashboard.money_request

import android.app.Application
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.MoneyRequestViewModel
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J14, money requests received: one paid with the SMS code, one declined, then none left to answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoneyRequestTest {

    @get:Rule
    val bank = LoggedInBackend()

    private fun pending(): List<Request2> {
        val list = MoneyRequestViewModel()
        list.loadRequests()
        return awaitMain { list.pendingRequestsLiveData.value }.outcomeMovements.orEmpty().map(::Request2)
    }

    @Test
    fun aRequestIsPaidWithTheSmsCodeAndAnotherDeclined() {
        val (pizza, gift) = pending()
        assertEquals(BigDecimal("12.5"), pizza.amount)
        val before = bank.backend.state.spendable()

        val vm = MoneyRequestViewModel()
        vm.acceptRequest(pizza)
        awaitMain { vm.otpNeededErrorLiveData.value }
        vm.acceptRequest(pizza, "123456")
        assertEquals(MoneyRequestAcceptanceType.ACCEPT, awaitMain { vm.updateRequestSuccessfulLiveData.value }.moneyRequestAcceptanceType)
        assertEquals(BigDecimal("12.50"), before - bank.backend.state.spendable())

        vm.rejectRequest(gift)
        assertEquals(MoneyRequestAcceptanceType.REJECT, awaitMain { vm.updateRequestSuccessfulLiveData.value?.takeIf { it.id == gift.id } }.moneyRequestAcceptanceType)
        assertEquals(emptyList<Request2>(), pending())
    }

    @Test
    fun moreThanCanBeSpentOrSomeoneElsesRequestIsNotAnswered() {
        val pizza = pending().first()
        val vm = MoneyRequestViewModel()
        vm.acceptRequest(pizza.copy(amount = BigDecimal("99999")))
        assertEquals(R.string.saldo_non_sufficiente, awaitMain { vm.errorResIdLiveData.value })

        // Only one's own requests can be deleted
        vm.deleteRequest(pizza)
        awaitMain { vm.errorLiveData.value }
        assertEquals(2, pending().size)
    }
}
