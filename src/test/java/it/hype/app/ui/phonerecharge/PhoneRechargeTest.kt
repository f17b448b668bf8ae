package it.hype.app.ui.phonerecharge

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import it.hype.app.R
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.menupayments.tapInSheet
import it.hype.app.ui.menupayments.tapPaymentRow
import it.hype.app.ui.phonerecharge.confirm.ConfirmViewModel
import it.hype.app.ui.phonerecharge.result.PhoneChargeResult
import it.hype.core.generics.OTPStorage
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J12, phone top-up from the payments tab: number and operator, one of its cuts, the SMS code, the result; a wrong number refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class PhoneRechargeTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aTopUpOfAnOperatorsCutIsConfirmedWithTheSmsCode() {
        OTPStorage.clear()
        val main = launchLoggedIn()
        val balance = backend.state.balance()
        main.tapPaymentRow(main.getString(R.string.title_ricarica_telefonica))
        val number = awaitMain { main.findViewById<TextView>(R.id.numero_text) }
        // A number that is no mobile one: the screen says so and stays
        number.text = "0612345"
        main.findViewById<View>(R.id.compagnia).performClick()
        tapInSheet("TIM")
        main.findViewById<View>(R.id.btn_ricarica_cellulare).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.numero_error).visibility)

        number.text = "3331234567"
        main.findViewById<View>(R.id.btn_ricarica_cellulare).performClick()
        awaitMain { main.findViewById<View>(R.id.amount) }.performClick()
        tapInSheet("20")
        main.findViewById<View>(R.id.btn_ricarica_cellulare).performClick()
        awaitMain { main.findViewById<View>(R.id.ricarica_cellulare) }.performClick()
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { main.screen<PhoneChargeResult>() }
        assertEquals(balance - BigDecimal("20.00"), backend.state.balance())

        // The bank's own refusal of a wrong number reaches the screen's error, nothing taken
        val confirm = ConfirmViewModel()
        confirm.makeRecharge("TIM", "0612345", "20.0", "123456")
        assertEquals("Il numero di cellulare non è valido", awaitMain { confirm.liveError.value })
        assertEquals(balance - BigDecimal("20.00"), backend.state.balance())
    }
}
