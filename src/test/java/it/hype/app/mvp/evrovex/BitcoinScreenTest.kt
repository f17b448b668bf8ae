package it.hype.app.mvp.evrovex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import com.evrovex.sdk.Evrovex
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.components.dls.CardType
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.evrovex.coniodashboard.EvrovexDashboard
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraBitcoinFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaCompraVendiFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiBitcoinFragment
import it.hype.app.mvp.evrovex.inviabitcoin.ReadBitcoinAddressQrFragment
import it.hype.app.mvp.evrovex.inviabitcoin.confirm.ConfirmSendBitcoinFragment
import it.hype.app.mvp.evrovex.inviabitcoin.insertdata.InviaBitcoinFragment
import it.hype.app.mvp.evrovex.inviabitcoin.speed.SpeedSelectorFragment
import it.hype.app.mvp.evrovex.recoverycode.InsertWordFragment
import it.hype.app.mvp.evrovex.recoverycode.RecoveryCodeFragment
import it.hype.app.mvp.evrovex.terms.EvrovexTermsFragment
import it.hype.app.mvp.evrovex.terms.EvrovexWalkThroughFragment
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.rowTitled
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.portfolio.PortfolioFragment
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.components.views.CurrencyOutputText
import it.hype.evrovex.DeviceKeyStore
import java.math.BigDecimal
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BankBackend
import stubs.wallet.WalletServer

/**
 * Bitcoin on the screens: the portfolio's bitcoin row, the wallet's walkthrough and terms the first time, the wallet
 * opened, empty; then a purchase paid from the account, a sale whose proceeds reach the account and a send, each
 * result leading back to the one wallet screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class BitcoinScreenTest {

    private val wallet = WalletServer(latencyMillis = 100).start().also { System.setProperty(Evrovex.HOST_SETTING, it.url) }
    private val backend = BankBackend.start().also { DeviceKeyStore.install() }

    /**
     * The wallet's logic classes start a call, then subscribe (on the io scheduler) to the subject it answers: the
     * subscription runs in place and the server answers after a network's delay, so no answer comes first.
     */
    @Before
    fun rx() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        loadRxClasses()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Evrovex.HOST_SETTING)
        wallet.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun theFirstVisitOpensTheWalletWhereBitcoinsAreBoughtSoldAndSent() {
        val main = launchLoggedIn()
        main.openNewWallet()

        val dashboard = awaitMain { main.screen<EvrovexDashboard>()?.view?.findViewById<View>(R.id.evrovex_row) }
        assertEquals("0,00000000 ₿", awaitMain { dashboard.findViewById<TextView>(R.id.titolo).text.toString().takeIf { it.isNotEmpty() } })

        // 100 € of bitcoin, paid by a transfer from the account with the SMS code
        val balance = backend.state.balance()
        main.wallet().findViewById<View>(R.id.buy).performClick()
        val buy = awaitMain { main.screen<CompraBitcoinFragment>()?.view }.also { assertFalse(it.findViewById<View>(R.id.compra).isEnabled) }
        buy.enterAmount("100").findViewById<View>(R.id.compra).also { assertTrue(it.isEnabled) }.performClick()
        awaitMain { main.screen<ConfermaCompraVendiFragment>()?.view }.findViewById<View>(R.id.conferma).performClick()
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        main.tapResult()
        assertEquals(balance - BigDecimal("100.00"), backend.state.balance())

        // 45 € of them sold: the wallet provider's transfer reaches the account
        main.wallet().findViewById<View>(R.id.sell).performClick()
        main.tapSheetRow(R.string.vendi_parte)
        val sell = awaitMain { main.screen<VendiBitcoinFragment>()?.view }.also { assertFalse(it.findViewById<View>(R.id.vendi).isEnabled) }
        sell.enterAmount("45").findViewById<View>(R.id.vendi).also { assertTrue(it.isEnabled) }.performClick()
        awaitMain { main.screen<ConfermaCompraVendiFragment>()?.view }.findViewById<View>(R.id.conferma).performClick()
        main.tapResult()
        assertEquals(balance - BigDecimal("55.00"), backend.state.balance())

        // Some sent to another address, at the first speed offered: the result leads back to the wallet
        main.wallet().findViewById<View>(R.id.send_bitcoin).performClick()
        main.tapSheetRow(R.string.inserisci_importo)
        awaitMain { main.screen<ReadBitcoinAddressQrFragment>()?.view }.findViewById<View>(R.id.insert_manually).performClick()
        val send = awaitMain { main.screen<InviaBitcoinFragment>()?.view }
        send.findViewById<View>(R.id.amountInput).findViewById<EditText>(R.id.currency_amount_text).setText("0.0001")
        send.findViewById<EditText>(R.id.address).setText(ECKey().toAddress(MainNetParams.get()).toBase58())
        awaitMain { send.findViewById<View>(R.id.invia).takeIf { it.isEnabled } }.performClick()
        val speeds = awaitMain { main.screen<SpeedSelectorFragment>()?.view }
        assertFalse(speeds.findViewById<View>(R.id.btn_prosegui).isEnabled)
        awaitMain { speeds.findViewById<RecyclerView>(R.id.selector).findViewHolderForAdapterPosition(0)?.itemView }
            .findViewById<View>(R.id.element).performClick()
        speeds.findViewById<View>(R.id.btn_prosegui).also { assertTrue(it.isEnabled) }.performClick()
        awaitMain { main.screen<ConfirmSendBitcoinFragment>()?.view?.takeIf { it.findViewById<TextView>(R.id.total).text.isNotEmpty() } }
            .findViewById<View>(R.id.send).performClick()
        main.tapResult()
        // Each result led back to the one wallet screen: one back leaves it for the portfolio
        main.wallet()
        main.onBackPressedDispatcher.onBackPressed()
        awaitMain { main.screen<PortfolioFragment>() }
    }

    /** The purchase's amount field, whose layout sets no text size, draws the amount typed at its default size. */
    @Test
    fun theAmountTypedToBuyIsShown() {
        val main = launchLoggedIn()
        main.openNewWallet()
        main.wallet().findViewById<View>(R.id.buy).performClick()
        val amount = awaitMain { main.screen<CompraBitcoinFragment>()?.view }.findViewById<View>(R.id.amountInput).findViewById<EditText>(R.id.currency_amount_text)
        amount.setText("100")
        // The layout sets no size: the field's default of 16 sp
        assertEquals(16f * main.resources.displayMetrics.scaledDensity, amount.textSize, 0.5f)
    }

    /** The recovery phrase's check: a wrong word keeps the screen on the word asked; the words shown verify the phrase. */
    @Test
    fun theRecoveryWordsTypedAreCheckedAgainstThePhrase() {
        val main = launchLoggedIn()
        main.openNewWallet()
        awaitMain { main.wallet().firstView { it.tag == CardType.RECOVERY } }.performClick()
        val list = awaitMain { main.screen<RecoveryCodeFragment>()?.view?.findViewById<RecyclerView>(R.id.wordList)?.takeIf { (it.adapter?.itemCount ?: 0) >= 8 } }
        val words = (1..8).associateWith { n -> awaitMain { list.findViewHolderForAdapterPosition(n - 1)?.itemView?.findViewById<TextView>(R.id.word)?.text?.toString() } }
        main.screen<RecoveryCodeFragment>()!!.requireView().findViewById<View>(R.id.btn_prosegui).performClick()
        val insert = awaitMain { main.screen<InsertWordFragment>()?.view }
        val field = insert.findViewById<HypeInputField>(R.id.word)
        val second = main.getString(R.string.word_label, "2")
        assertEquals(second, field.label)

        field.text = "sbagliata"
        insert.findViewById<View>(R.id.btn_prosegui).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() ?: field.label?.takeIf { it != second } }
        assertEquals(second, field.label)

        for (n in listOf(2, 5, 8)) {
            awaitMain { field.takeIf { it.label == main.getString(R.string.word_label, "$n") } }
            field.text = words[n]
            insert.findViewById<View>(R.id.btn_prosegui).performClick()
        }
        awaitMain { main.screen<EvrovexResultFragment>() }
    }

    /**
     * The portfolio's bitcoin row with no wallet yet: the walkthrough, whose last slide leads to the
     * terms, then every acceptance the wallet asks for.
     */
    private fun MainActivity.openNewWallet() {
        navigation().navController.bottomBarNavigate(R.id.portfolioFragment)
        val portfolio = awaitMain { screen<PortfolioFragment>() }.requireView()
        awaitMain { portfolio.rowTitled(getString(R.string.bitcoin)) }.performClick()
        val wt = awaitMain { screen<EvrovexWalkThroughFragment>()?.childFragmentManager?.findFragmentByTag(GenericWalkThroughFragment.TAG)?.view }
        wt.findViewById<View>(R.id.salta_btn).performClick()
        awaitMain { wt.findViewById<View>(R.id.btn_prosegui).takeIf { it.isShown } }.performClick()
        val terms = awaitMain { screen<EvrovexTermsFragment>() }.requireView()
        val pages = awaitMain { terms.findViewById<ViewPager>(R.id.pager).adapter }.count
        repeat(pages) { terms.findViewById<View>(R.id.accept_terms).performClick() }
        tapResult()
    }

    /**
     * The wallet's dashboard, once shown and done loading: each time it is shown it logs in again, under a loader that
     * covers the screen, so a user taps nothing on it before.
     */
    private fun MainActivity.wallet(): View =
        awaitMain { loadedScreen<EvrovexDashboard>()?.view }

    /** Taps the main button of the result screen, once shown. */
    private fun MainActivity.tapResult() = awaitMain { screen<EvrovexResultFragment>()?.view }.findViewById<View>(R.id.button).performClick()

    /** Taps the row titled [title] of the bottom sheet, once shown. */
    private fun MainActivity.tapSheetRow(title: Int) =
        awaitMain { HypeBottomSheet.dialog?.window?.decorView?.rowTitled(getString(title)) }.performClick()

    /** Types [amount] in this trade screen's amount field and waits for the counter-value the wallet server prices. */
    private fun View.enterAmount(amount: String): View {
        findViewById<View>(R.id.amountInput).findViewById<EditText>(R.id.currency_amount_text).setText(amount)
        awaitMain { findViewById<CurrencyOutputText>(R.id.changeValue).getAmountValue().takeIf { it.signum() > 0 } }
        return this
    }
}
