package it.hype.app.ui.phonerecharge

import android.app.Activity
import android.app.Application
import android.content.Intent
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.openGraphAt
import it.hype.app.ui.phonerecharge.confirm.ConfirmRechargeFragmentArgs
import it.hype.app.ui.phonerecharge.confirm.ConfirmViewModel
import it.hype.app.ui.phonerecharge.recharge.RechargePhoneViewModel
import it.hype.core.generics.OTPStorage
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Phone top-up: the operators and their cuts, the confirm screen asking for the SMS code, the result; a wrong number refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneRechargeTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aTopUpOfAnOperatorsCutIsConfirmedWithTheSmsCode() {
        OTPStorage.clear()
        val bean = RechargePhoneViewModel().getRechargeBean()
        assertEquals(listOf("10", "15", "20", "30", "50"), awaitMain { bean.value }.first { it.operator == "TIM" }.cuts)
        val balance = bank.backend.state.balance()

        // The confirm screen of the top-up graph, as the amount screen opens it
        val (activity, navigation) = openGraphAt(R.navigation.phone_recharge, R.id.confirmRecharge, ConfirmRechargeFragmentArgs(" +393331234567 ", "TIM", "TIM", "20.0").toBundle())
        awaitMain { activity.findViewById<android.view.View>(R.id.ricarica_cellulare) }.performClick()
        val otp = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { navigation.currentDestination?.takeIf { it.id == R.id.phoneChargeResult } }
        assertEquals(balance - BigDecimal("20.00"), bank.backend.state.balance())

        // A number that is no mobile one: the bank's reason, nothing taken
        val confirm = ConfirmViewModel()
        confirm.makeRecharge("TIM", "0612345", "20.0", "123456")
        assertEquals("Il numero di cellulare non è valido", awaitMain { confirm.liveError.value })
        assertEquals(balance - BigDecimal("20.00"), bank.backend.state.balance())
    }
}
