/*
 * Runs the cash top-up presenter and barcode logic against the backend replacement, with a fake
 * screen that logs every callback in order. Each test takes the presenter from the fragment's
 * scope with a new CompositeDisposable and subscribes the fake screen. It then asks for a slip and
 * reads the result straight from the fake screen. Barcode images are fetched through BarcodeLogic,
 * and the slips' records are read from the backend's incassa section.
 */
package it.hype.app.mvp.incassa

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodeLogic
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaContantiView
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodeFragment
import it.hype.app.mvp.incassa.v2.inContantiModule
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaContantiFragment
import it.hype.app.mvp.scoped
import org.koin.core.parameter.parametersOf
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaPresenter
import it.hype.core.model.vo.incassa.BarcodeBundle
import it.hype.core.model.vo.incassa.InfoIncassaBean
import it.hype.core.model.vo.incassa.ProviderType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Top-up with cash at a partner shop, beyond its screens' path (CashTopUpScreenTest): the mvp presenters and logic (from the app's inContantiModule) against the bank backend's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashTopUpLogicTest {

    /**
     * The inContantiModule supplies the presenter and logic that scoped resolves.
     */
    @get:Rule
    val bank = LoggedInBackend(true, inContantiModule)

    /** What the top-up screen was told, in order. */
    private class TopUpScreen : RicaricaContantiView {
        // This ordered log lets the refusal test check that loading brackets the failure.
        val shown = mutableListOf<String>()
        var limits: InfoIncassaBean? = null
        var slip: BarcodeBundle? = null
        var failure: Throwable? = null
        override fun loading(loading: Boolean) { shown += "loading $loading" }
        override fun onLoadInfoSuccess(info: InfoIncassaBean?) { limits = info; shown += "limits" }
        override fun slipCreateSuccessful(urlBarcode: BarcodeBundle) { slip = urlBarcode; shown += "slip" }
        override fun slipCreateFailed(throwable: Throwable) { failure = throwable; shown += "failed" }
    }

    @Test
    fun aViaCashSlipsBarCodeIsDrawnFromItsAddressAndCancellingEndsIt() {
        val screen = TopUpScreen()
        // The CompositeDisposable is the parameter the presenter is built with, one per test.
        val presenter = scoped<RicaricaContantiFragment, RicaricaPresenter> { parametersOf(CompositeDisposable()) }
        presenter.subscribe(screen)
        presenter.slipCreate(ProviderType.INCASSA, BigDecimal("50"))
        // The slip is read right after slipCreate, so the test relies on the callback having
        // already arrived.
        val slip = screen.slip!!
        // The ViaCash slip's imgCode is an address ending in the slip's id, 1.
        assertTrue(slip.imgCode, slip.imgCode.endsWith("/rest/incassa/barcode/1"))
        // The bar code the shop scans is drawn from the slip's address
        val barcode = scoped<BarcodeFragment, BarcodeLogic>().getViaCashBarcode(slip.imgCode).blockingGet()
        // The bitmap drawn from that address is 600 pixels wide.
        assertEquals(600, barcode.width)

        // This JsonObject is read only once, so the later check passes only if cancelling updates
        // the same record in the backend state.
        val record = bank.backend.state.section("incassa").getAsJsonArray("slips")[0].asJsonObject
        assertTrue(record["active"].asBoolean)

        // Cancelling the slip makes it inactive
        assertEquals("OK", scoped<BarcodeFragment, BarcodeLogic>().deleteBarcode("1").blockingGet().code)
        assertTrue(!record["active"].asBoolean)
    }

    @Test
    fun aSisalSlipShowsTheRequestedAmountAndStressesTheTimeLimit() {
        val screen = TopUpScreen()
        val presenter = scoped<RicaricaContantiFragment, RicaricaPresenter> { parametersOf(CompositeDisposable()) }
        presenter.subscribe(screen)
        presenter.slipCreate(ProviderType.SISAL, BigDecimal("10.5"))
        val slip = screen.slip!!
        // 10.5 comes back formatted with two decimals and a decimal comma.
        assertEquals("10,50", slip.amount)
        // The description keeps its *** markup exactly as sent.
        assertEquals("Mostra il codice al punto vendita ***entro 5 minuti***. Oltre che in contanti puoi ricaricare anche con PagoBancomat e Wallet Bill", slip.description)
        // The QR code is drawn by the backend for the slip's code, at the size the app asks
        assertEquals(500, scoped<BarcodeFragment, BarcodeLogic>().getSisalQr(slip.imgCode).blockingGet().height)
    }

    @Test
    fun anAmountOutsideTheNetworksLimitsIsRefusedAndNoSlipIsMade() {
        val screen = TopUpScreen()
        val presenter = scoped<RicaricaContantiFragment, RicaricaPresenter> { parametersOf(CompositeDisposable()) }
        presenter.subscribe(screen)
        // 5 is refused for INCASSA, while 50 was accepted in the first test.
        presenter.slipCreate(ProviderType.INCASSA, BigDecimal("5"))
        assertNull(screen.slip)
        // Neither limits nor a slip reach the screen; only the failure does, between loading on
        // and off.
        assertEquals(listOf("loading true", "failed", "loading false"), screen.shown)
        // An absent slips array counts as zero.
        assertEquals(0, bank.backend.state.section("incassa").getAsJsonArray("slips")?.size() ?: 0)
    }
}
