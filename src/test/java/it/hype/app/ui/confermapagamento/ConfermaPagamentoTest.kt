/*
 * Opens ConfermaPagamentoActivity with an intent that carries a card-payment push, as the push
 * would, and returns the text its result screen shows. Before each test the device is saved
 * through the Koin-registered repository. The password is put in SessionPassword before the
 * activity is built, so the screen finds it there. The test answers once with a wrong password and
 * once with the right one, then checks the stub's spendable amount and the status of the pending
 * authorization.
 */
package it.hype.app.ui.confermapagamento

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.confermapagamento.riepilogo.SessionPassword
import it.hype.core.model.vo.confirmpayment.PaymentPushTransaction
import it.hype.core.repository.auth.SaveDeviceRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An online card payment approved from the bank's push: the screen it opens sends the password typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfermaPagamentoTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Before
    fun trustThisDevice() {
        runBlocking { GlobalContext.get().get<SaveDeviceRepository>().saveDevice() }
    }

    /** The screen the push opens, with the password the password screen left; what it shows in the end. */
    private fun answer(password: String): String {
        // transactionDetail is a JSON string nested inside the push map; its start time is now,
        // formatted with a zone offset, and its timeout is 300 seconds, so the request is still
        // open when the screen reads it.
        val detail = JSONObject(mapOf(
            "merchantName" to "Libri Online Srl", "purchaseAmountAsString" to "24,90 €", "maskedPan" to "5355 **** **** 1234",
            "timeOutInSecond" to 300, "timeoutStartTime" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ITALY).format(Date()),
        )).toString()
        val push = PaymentPushTransaction(mapOf("type" to "CARD_PAYMENT", "requestId" to "ACS-REQ-0001", "transactionId" to "ACS-TRX-0001", "transactionDetail" to detail))
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfermaPagamentoActivity::class.java)
            .putExtra(ConfermaPagamentoActivity.PAYMENT_PUSH_TRANSACTION_KEY, push)
        SessionPassword.setPassword(password)
        // setup takes the activity through create, start and resume, so its navigation host exists
        // right away.
        val activity = Robolectric.buildActivity(ConfermaPagamentoActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Once navigation reaches the result destination, pending fragment transactions are run so
        // the result fragment's view exists before its body is read.
        awaitMain { host.navController.currentDestination?.takeIf { it.id == R.id.confermaResultFragment } }
        activity.supportFragmentManager.executePendingTransactions()
        return awaitMain { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.body)?.text?.toString() }
    }

    @Test
    fun thePaymentIsApprovedWithThePasswordAndAWrongOneIsToldWhy() {
        assertEquals("Password non corretta", answer("Sbagliata1!"))
        // Read after the refused attempt, so only the successful attempt's debit is measured.
        val before = bank.backend.state.spendable()
        answer("Password1!")
        // toPlainString of the difference must be "24.90", so both the value and a scale of two
        // are checked.
        assertEquals("24.90", (before - bank.backend.state.spendable()).toPlainString())
        assertEquals("AUTHORIZED", bank.backend.state.section("cardAuthorizations")["pending"].asJsonArray[0].asJsonObject["status"].asString)
    }
}
