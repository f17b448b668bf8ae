/*
 * Drives the shop payment twice: once through the screens of a logged-in main activity, and once
 * by calling the shop-list, code-entry and pay view models directly. Both tests read and change
 * the BankBackend that each test instance starts in its field and stops afterwards. The screen
 * test compares the spendable balance read before the flow with the one read after it. It goes
 * shop list, code entry, pay, confirm, SMS code, result in that order, and waits for each screen
 * with awaitMain before touching its views.
 */
package it.hype.app.ui.p2b

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.lifecycle.SavedStateHandle
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.menupayments.tapPaymentRow
import it.hype.app.ui.p2b.esito.P2BResultFragment
import it.hype.app.ui.p2b.insertcode.InsertCodeFragment
import it.hype.app.ui.p2b.insertcode.InsertCodeViewModel
import it.hype.app.ui.p2b.payshop.PayShopFragment
import it.hype.app.ui.p2b.payshop.PayShopViewModel
import it.hype.app.ui.p2b.shoplist.ShopListFragment
import it.hype.app.ui.p2b.shoplist.ShopListViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Pay in a shop from the payments tab: a merchant found by its code, the amount, the SMS code; the merchants nearby, wrong codes and amounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class ShopPaymentTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aShopFoundByItsCodeIsPaidWithTheSmsCode() {
        val main = launchLoggedIn()
        // Read before any navigation, so the final difference counts this payment and nothing
        // else.
        val before = backend.state.spendable()
        main.tapPaymentRow(main.getString(R.string.paga_in_negozio))
        // The shop list opens first; its insert-code button leads to the manual code entry instead
        // of choosing from the list.
        awaitMain { main.screen<ShopListFragment>() }.requireView().findViewById<View>(R.id.inse_cod_button).performClick()
        val code = awaitMain { main.screen<InsertCodeFragment>() }.requireView()
        // A five-character code; the view-model test below shows that a four-character one is
        // refused before any search.
        code.findViewById<HypeInputField>(R.id.code_to_search).text = "LR002"
        code.findViewById<View>(R.id.btn_blue).performClick()
        val pay = awaitMain { main.screen<PayShopFragment>() }.requireView()
        // The amount is set straight into the field's BigDecimal, so no typing or formatting is
        // involved, and 18.40 is the exact figure the last assertion expects to leave the balance.
        pay.findViewById<HypeAmountEditText>(R.id.amount).amount = BigDecimal("18.40")
        pay.findViewById<View>(R.id.btn_blue).performClick()
        awaitMain { main.findViewById<View>(R.id.confirm_button) }.performClick()
        // Confirming starts an activity for result to ask for the SMS code; Robolectric's shadow
        // then returns that same intent with RESULT_OK and a PIN extra, as if the code had been
        // typed.
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { main.screen<P2BResultFragment>() }
        // before minus after equals 18.40 only if exactly the paid amount, and no more, left the
        // spendable balance.
        assertEquals(BigDecimal("18.40"), before - backend.state.spendable())
    }

    @Test
    fun theShopsNearbyAndAShortOrUnknownCodeAndAnAmountOverTheBalance() {
        launchLoggedIn()
        val list = ShopListViewModel()
        // The expected list below names three shops in a fixed order, so the assertion also checks
        // the order in which the search returns them for this position.
        list.startSearchOfShop(Location("gps").apply { latitude = 45.4641; longitude = 9.1899 })
        assertEquals(listOf("Bar Centrale", "Libreria Rossi", "Farmacia Navigli"), awaitMain { list.shops.value }.map { it.name })

        val code = InsertCodeViewModel()
        // Four characters: the error is read without awaitMain, so it has to be set at once by the
        // length check.
        code.startSearchOfShop("LR02")
        assertEquals(R.string.inserisci_codice_valido, code.genericError.value)
        // Well formed but unknown, so this code reaches the search and the unknown-shop flag has
        // to be awaited.
        code.startSearchOfShop("ZZ999")
        assertEquals(true, awaitMain { code.showUnknownShop.value })

        // An empty SavedStateHandle gives the pay model no shop arguments, so only its amount
        // check is exercised; 100000 is far above what the account holds.
        val pay = PayShopViewModel(SavedStateHandle())
        pay.checkCurrentAmount(BigDecimal("100000"))
        assertEquals(true, awaitMain { pay.showSaldoSuperato.value })
    }
}
