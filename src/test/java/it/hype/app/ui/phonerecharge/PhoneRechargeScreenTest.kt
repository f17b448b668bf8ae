package it.hype.app.ui.phonerecharge

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.menupayments.tapPaymentRow
import it.hype.app.ui.phonerecharge.confirm.ConfirmRechargeFragment
import it.hype.app.ui.phonerecharge.recharge.RechargePhoneFragment
import it.hype.app.ui.phonerecharge.recharge.RechargePhoneUserData
import it.hype.app.ui.portfolio.tapRow
import it.hype.core.repository.phonerecharge.SessionPhoneRecharge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Phone top-up on the screens: the payments tab's phone top-up, its number and operator, then one of the operator's cuts; each screen goes on only once its choice is made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class PhoneRechargeScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The bottom sheet this field opens, once it lists more than its [fixed] rows, and its row titled [title] chosen. */
    private fun View.choose(title: String, fixed: Int = 0) = awaitMain {
        performClick()
        HypeBottomSheet.dialog!!.let { sheet -> sheet.findViewById<RecyclerView>(R.id.recycler)!!.takeIf { it.adapter!!.itemCount > fixed } ?: null.also { sheet.dismiss() } }
    }.tapRow(title)

    @Test
    fun theNumberAndOperatorThenACutLeadToTheConfirmScreen() {
        SessionPhoneRecharge.clear()
        val main = launchLoggedIn()
        main.tapPaymentRow(main.getString(R.string.title_ricarica_telefonica))
        val user = awaitMain { main.screen<RechargePhoneUserData>()?.view }
        val next = user.findViewById<View>(R.id.btn_ricarica_cellulare)
        val operator = user.findViewById<TextView>(R.id.compagnia)
        assertEquals(main.getString(R.string.operatore), user.findViewById<TextView>(R.id.compagnia_label).text.toString())
        assertEquals(main.getString(R.string.scegli_operatore), operator.hint.toString())
        assertFalse(next.isEnabled)
        user.findViewById<EditText>(R.id.numero_text).setText("3331234567")
        assertFalse(next.isEnabled)
        // The operators come from the bank; the sheet's last row, the other operators, is always there
        operator.choose("TIM", fixed = 1)
        awaitMain { next.takeIf { it.isEnabled } }.performClick()

        val amount = awaitMain { main.screen<RechargePhoneFragment>()?.view }
        val topUp = amount.findViewById<View>(R.id.btn_ricarica_cellulare)
        assertFalse(topUp.isEnabled)
        amount.findViewById<View>(R.id.amount).choose("20")
        awaitMain { topUp.takeIf { it.isEnabled } }.performClick()
        awaitMain { main.screen<ConfirmRechargeFragment>() }
    }

    @Test
    fun theOtherOperatorsRowChoosesNoneOfTheListedOperators() {
        SessionPhoneRecharge.clear()
        val main = launchLoggedIn()
        main.tapPaymentRow(main.getString(R.string.title_ricarica_telefonica))
        val user = awaitMain { main.screen<RechargePhoneUserData>()?.view }
        val operator = user.findViewById<TextView>(R.id.compagnia)
        user.findViewById<EditText>(R.id.numero_text).setText("3331234567")
        operator.choose(main.getString(R.string.altri_operatori_title), fixed = 1)
        // The bank's data has no assistance page, so no operator is chosen and the top-up can't go on
        assertEquals("", operator.text.toString())
        assertFalse(user.findViewById<View>(R.id.btn_ricarica_cellulare).isEnabled)
    }
}
