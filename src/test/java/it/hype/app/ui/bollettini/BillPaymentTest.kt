/*
 * Tests bill payment in two ways: through the real screens of a logged-in main activity, and by
 * calling CompileBollettinoViewModel directly. The screen tests walk from the payments tab to the
 * slip forms. The MAV test goes on to the confirmation and an OTP activity whose result the test
 * feeds back itself, then checks the balance. The other tests call checkBollettino or checkAmount
 * and read the ViewModel's error LiveData. Each wait goes through awaitMain, which runs the
 * Robolectric main looper until a value appears.
 */
package it.hype.app.ui.bollettini

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.bollettini.compilebollettino.CompileBollettinoFragment
import it.hype.app.ui.bollettini.compilebollettino.CompileUserFragment
import it.hype.app.ui.bollettini.makebollettino.MakeBollettinoFragment
import it.hype.app.ui.menupayments.tapPaymentRow
import it.hype.app.ui.awaitMain
import it.hype.app.ui.bollettini.compilebollettino.CompileBollettinoViewModel
import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * Paying a bill: from the payments tab, a MAV filled in (not sent without its reason), confirmed at its amount and
 * paid with the SMS code, then offered again as already paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class BillPaymentTest {

    /**
     * Started when JUnit builds the test instance, so each test method gets its own backend; stop
     * runs after every test.
     */
    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aMavFilledInFromThePaymentsTabIsPaidWithTheSmsCodeAndThenSeenAsPaid() {
        // OTPStorage is state that lives outside the backend; clearing it keeps this flow from
        // depending on earlier tests.
        OTPStorage.clear()
        val main = launchLoggedIn()
        // Read before paying, so the final assertion checks a drop of exactly 250.00 rather than
        // an absolute balance.
        val balance = backend.state.balance()
        main.tapPaymentRow(main.getString(R.string.bollettino))
        // The MAV panel holds its own row view, and the click is sent to that inner row, not to
        // the panel.
        awaitMain { main.screen<ChooseBollettiniFragment>() }.requireView().findViewById<View>(R.id.mav_panel).findViewById<View>(R.id.row).performClick()
        val form = awaitMain { main.screen<CompileBollettinoFragment>() }.requireView()
        form.findViewById<HypeInputField>(R.id.beneficiario).text = "01234567890123456"
        form.findViewById<HypeAmountEditText>(R.id.importo).amount = BigDecimal("250")
        // Without its reason the slip is told so and stays on the form
        form.findViewById<View>(R.id.prosegui_button).performClick()
        // ifEmpty turns an empty error into null, so awaitMain keeps waiting until the field's
        // message is really set.
        assertEquals(main.getString(R.string.inserimento_casuale), awaitMain { form.findViewById<HypeInputField>(R.id.causale).error?.ifEmpty { null } })
        // Runs the looper for about two seconds of clock time after the error, so any navigation
        // posted after the error would already have run before the form is checked to be still
        // showing.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertNotNull(main.screen<CompileBollettinoFragment>())
        form.findViewById<HypeInputField>(R.id.causale).text = "Tasse universitarie"
        form.findViewById<View>(R.id.prosegui_button).performClick()
        val confirm = awaitMain { main.screen<MakeBollettinoFragment>()?.view?.findViewById<View>(R.id.confirm_button) }
        // The formatted amount may hold a non-breaking space before the euro sign; replacing it
        // lets a literal with a plain space match.
        assertEquals("250,00 €", main.screen<MakeBollettinoFragment>()!!.requireView().findViewById<HypeCurrencyOutputField>(R.id.importo).text!!.replace('\u00a0', ' '))
        confirm.performClick()
        // The confirm button starts an activity for result; the test answers it itself with
        // RESULT_OK and a PIN extra instead of running that activity.
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { main.screen<BollettiniResultFragment>() }
        // assertEquals uses BigDecimal.equals, which also compares scale, so the two-decimal
        // literal affects whether this passes.
        assertEquals(balance - BigDecimal("250.00"), backend.state.balance())

        // A fresh ViewModel with an empty SavedStateHandle checks the same slip again after the
        // payment, and must get the already-paid message.
        val compile = CompileBollettinoViewModel(SavedStateHandle())
        compile.checkBollettino(Bollettino(BollettinoType.MAV, codiceIdentificativo = "01234567890123456", importo = "250", causale = "Tasse universitarie"))
        assertEquals("Il bollettino risulta già pagato", awaitMain { compile.liveDoYouWantToPayAgain.value?.errorMessage })
    }

    @Test
    fun aBlankSlipsPayerIsChangedOnItsOwnScreenWhoseButtonWaitsForAllItsFields() {
        val main = launchLoggedIn()
        main.tapPaymentRow(main.getString(R.string.bollettino))
        // The blank slip is chosen through the inner row of the bianco_b panel.
        awaitMain { main.screen<ChooseBollettiniFragment>() }.requireView().findViewById<View>(R.id.bianco_b).findViewById<View>(R.id.row).performClick()
        val change = awaitMain { main.screen<CompileBollettinoFragment>()?.view?.findViewById<TextView>(R.id.cambia_esecutore) }
        assertEquals(main.getString(R.string.modifica), change.text.toString())
        change.performClick()
        val payer = awaitMain { main.screen<CompileUserFragment>() }.requireView()
        val next = payer.findViewById<View>(R.id.prosegui_button)
        // The payer screen's button starts disabled; all five fields are filled before it is
        // expected to be enabled, and states in between are not checked.
        assertFalse(next.isEnabled)
        mapOf(R.id.esecutore_name to "Mario Rossi", R.id.address to "Via Roma 1", R.id.city to "Roma", R.id.cap to "00184", R.id.province to "RM")
            .forEach { (id, text) -> payer.findViewById<HypeInputField>(id).text = text }
        assertTrue(next.isEnabled)
    }

    @Test
    fun aBlankSlipNeedsItsReasonACbillCreditorCodeHasFiveCharactersAndAMavItsPrintedAmount() {
        // Only the logged-in setup is needed; the returned activity is ignored and the ViewModel
        // is driven directly.
        launchLoggedIn()
        val compile = CompileBollettinoViewModel(SavedStateHandle())
        // A blank (VUOTO) slip with an empty reason sets the reason error, given as a string
        // resource id.
        compile.checkBollettino(Bollettino(BollettinoType.VUOTO, importo = "10", contoCorrente = "000012345678", intestatario = "ACEA", causale = ""))
        assertEquals(R.string.inserimento_casuale, awaitMain { compile.liveCausalError.value })

        // For CBILL the creditor code is passed in contoCorrente; "ACEA" has four characters,
        // which triggers the length error.
        compile.checkBollettino(Bollettino(BollettinoType.CBILL, codiceIdentificativo = "000012345678", contoCorrente = "ACEA", importo = "72.35"))
        assertEquals(R.string.sia_char_length, awaitMain { compile.liveEnteBeneficiarioError.value })

        // A MAV whose amount is not the printed one: the bank's text on the amount field
        compile.checkBollettino(Bollettino(BollettinoType.MAV, codiceIdentificativo = "01234567890123456", importo = "25", causale = "Tasse universitarie"))
        // 25 is not the slip's printed amount, so the message comes back as text in
        // liveAmountErrorString, unlike the resource ids of the two checks above.
        assertEquals("L'importo non corrisponde a quello del bollettino", awaitMain { compile.liveAmountErrorString.value })
    }

    @Test
    fun anAmountCheckedWhileTheBalanceCannotBeReadShowsTheGenericError() {
        launchLoggedIn()
        val compile = CompileBollettinoViewModel(SavedStateHandle())
        // The backend is stopped before checkAmount, so the balance request cannot be answered,
        // and the ViewModel reports the generic error resource.
        backend.stop()
        compile.checkAmount("10")
        assertEquals(R.string.errore_generico, awaitMain { compile.liveAmountError.value })
    }
}
