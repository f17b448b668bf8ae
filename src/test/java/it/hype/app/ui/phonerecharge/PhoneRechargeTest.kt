package it.hype.app.ui.phonerecharge

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.phonerecharge.confirm.ConfirmViewModel
import it.hype.app.ui.phonerecharge.recharge.RechargePhoneViewModel
import it.hype.core.generics.OTPStorage
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12, phone top-up: the operators and their cuts, the top-up with the SMS code; a wrong number refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneRechargeTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aTopUpOfAnOperatorsCutIsPaidWithTheSmsCode() {
        OTPStorage.clear()
        val bean = RechargePhoneViewModel().getRechargeBean()
        val operators = awaitMain { bean.value }
        assertEquals(listOf("10", "15", "20", "30", "50"), operators.first { it.operator == "TIM" }.cuts)
        val balance = bank.backend.state.balance()

        val confirm = ConfirmViewModel()
        confirm.makeRecharge("TIM", " +393331234567 ", "20.0", null)
        assertEquals(true, awaitMain { confirm.otpRequest.value })
        val paid = confirm.makeRecharge("TIM", "+393331234567", "20.0", "123456")
        val done = awaitMain { paid.value }
        assertEquals("OK", done.result)
        assertEquals(balance - BigDecimal("20.00"), bank.backend.state.balance())

        // A number that is no mobile one: the bank's reason, nothing taken
        confirm.makeRecharge("TIM", "0612345", "20.0", "123456")
        assertEquals("Il numero di cellulare non è valido", awaitMain { confirm.liveError.value })
        assertEquals(balance - BigDecimal("20.00"), bank.backend.state.balance())
    }
}
