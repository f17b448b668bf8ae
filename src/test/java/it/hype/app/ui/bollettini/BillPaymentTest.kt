package it.hype.app.ui.bollettini

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.SavedStateHandle
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.bollettini.compilebollettino.CompileBollettinoViewModel
import it.hype.app.ui.bollettini.makebollettino.MakeBollettinoFragmentArgs
import it.hype.app.ui.openGraphAt
import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J10, paying a bill: a pagoPA notice checked and paid with the SMS code, then offered again as already paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillPaymentTest {

    @get:Rule
    val bank = LoggedInBackend()

    private val notice = Bollettino(BollettinoType.PAGO_PA, codiceIdentificativo = "301000000000012345", contoCorrente = "01199250158", importo = "48.6")

    @Test
    fun aPagoPaNoticeIsCheckedPaidAndThenSeenAsPaid() {
        OTPStorage.clear()
        val balance = bank.backend.state.balance()
        val compile = CompileBollettinoViewModel(SavedStateHandle())
        compile.checkBollettino(notice)
        val checked = awaitMain { compile.eventBollettinoCheck.value }
        assertEquals("48.6", checked.importo)

        // The payment screen, confirmed with the SMS code
        val (activity, navigation) = openGraphAt(R.navigation.bollettini_navigation, R.id.makeBollettinoFragment, MakeBollettinoFragmentArgs(BollettinoType.PAGO_PA, checked).toBundle())
        awaitMain { activity.findViewById<View>(R.id.confirm_button) }.performClick()
        val otp = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { navigation.currentDestination?.takeIf { it.id == R.id.bollettiniResultFragment } }
        // The notice's amount and the pagoPA fee
        assertEquals(balance - BigDecimal("49.60"), bank.backend.state.balance())

        compile.checkBollettino(notice.copy())
        assertEquals("Il bollettino risulta già pagato", awaitMain { compile.liveDoYouWantToPayAgain.value?.errorMessage })
    }

    @Test
    fun aBlankSlipNeedsItsReasonACbillCreditorCodeHasFiveCharactersAndAMavItsPrintedAmount() {
        val compile = CompileBollettinoViewModel(SavedStateHandle())
        compile.checkBollettino(Bollettino(BollettinoType.VUOTO, importo = "10", contoCorrente = "000012345678", intestatario = "ACEA", causale = ""))
        assertEquals(R.string.inserimento_casuale, awaitMain { compile.liveCausalError.value })

        compile.checkBollettino(Bollettino(BollettinoType.CBILL, codiceIdentificativo = "000012345678", contoCorrente = "ACEA", importo = "72.35"))
        assertEquals(R.string.sia_char_length, awaitMain { compile.liveEnteBeneficiarioError.value })

        // A MAV whose amount is not the printed one: the bank's text on the amount field
        compile.checkBollettino(Bollettino(BollettinoType.MAV, codiceIdentificativo = "01234567890123456", importo = "25", causale = "Tasse universitarie"))
        assertEquals("L'importo non corrisponde a quello del bollettino", awaitMain { compile.liveAmountErrorString.value })
    }
}
