package it.hype.app.ui.p2b

import android.app.Application
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.p2b.confirm.ConfirmP2bViewModel
import it.hype.app.ui.p2b.insertcode.InsertCodeViewModel
import it.hype.app.ui.p2b.payshop.PayShopViewModel
import it.hype.app.ui.p2b.shoplist.ShopListViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J15, pay in a shop: the merchants nearby, one found by its code, the amount checked and paid with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopPaymentTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aShopFoundByItsCodeIsPaidWithTheSmsCode() {
        val list = ShopListViewModel()
        list.startSearchOfShop(Location("gps").apply { latitude = 45.4641; longitude = 9.1899 })
        assertEquals(listOf("Bar Centrale", "Libreria Rossi", "Farmacia Navigli"), awaitMain { list.shops.value }.map { it.name })

        val code = InsertCodeViewModel()
        code.startSearchOfShop("LR002")
        val shop = awaitMain { code.startPayment.value }
        val pay = PayShopViewModel(SavedStateHandle())
        pay.handleConfirmClick(BigDecimal("18.40"))
        val bean = shop.copy(amount = awaitMain { pay.confirm.value })

        val before = bank.backend.state.spendable()
        val confirm = ConfirmP2bViewModel()
        confirm.makePayment(bean)
        awaitMain { confirm.showOtp.value }
        confirm.makePayment(bean.copy(otp = "123456"))
        assertEquals("Libreria Rossi", awaitMain { confirm.paymentOk.value }.name)
        assertEquals(BigDecimal("18.40"), before - bank.backend.state.spendable())
    }

    @Test
    fun aShortOrUnknownCodeAndAnAmountOverTheBalanceGoNoFurther() {
        val code = InsertCodeViewModel()
        code.startSearchOfShop("LR02")
        assertEquals(R.string.inserisci_codice_valido, code.genericError.value)
        code.startSearchOfShop("ZZ999")
        assertEquals(true, awaitMain { code.showUnknownShop.value })

        val pay = PayShopViewModel(SavedStateHandle())
        pay.checkCurrentAmount(BigDecimal("100000"))
        assertEquals(true, awaitMain { pay.showSaldoSuperato.value })
    }
}
