/*
 * Walks the top-up from another bank through the screens of a logged-in main activity, reading and
 * changing the JSON state of a BankBackend started for each test. The topUpFromAnotherBank helper
 * first sets the customer's level and logs in, then opens the hub's bank-transfer menu and its
 * row. It then clicks past the walkthrough until the screen the caller's lambda looks for appears,
 * so one helper serves both the Next and the Start path. The Next test posts the bank page's login
 * form itself with OkHttp, then hands the page's return address to the web view's own client. The
 * chronology tests add pisPayments before login, so the list and its paging have data from the
 * first load.
 */
package it.hype.app.ui.pisrecharge

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.databinding.DettaglioFragmentBinding
import it.hype.app.dialogs.upgradeaccount.UpgradeFragment
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.menupayments.tapRow
import it.hype.app.ui.pisrecharge.addiban.PisAddIbanFragment
import it.hype.app.ui.pisrecharge.datiricarica.PisRicaricaDatiFragment
import it.hype.app.ui.pisrecharge.datiricarica.PisRicaricaDatiViewModel
import it.hype.app.ui.pisrecharge.menu.BonificoRechargeMenuFragment
import it.hype.app.ui.pisrecharge.paymentchronology.PaymentChronologyFragment
import it.hype.app.ui.pisrecharge.paymentchronology.PaymentChronologyViewModel
import it.hype.app.ui.pisrecharge.riepilogo.PisRiepilogoFragment
import it.hype.app.ui.pisrecharge.sca.PisScaResult
import it.hype.app.ui.pisrecharge.sca.ScaWebFragment
import it.hype.app.ui.pisrecharge.scaauthorization.ScaAuthorizationFragment
import it.hype.app.ui.pisrecharge.teminicondizioni.PisTermsConditionsFragment
import it.hype.app.ui.pisrecharge.wt.PisWtFragment
import it.hype.app.ui.portfolio.openRechargeHub
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import java.math.BigDecimal
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import stubs.backend.area
import stubs.backend.array

/**
 * Top-up from another bank (PSD2 payment initiation), from the top-up hub's bank transfer: its "Ricarica da altri
 * conti" row, the walkthrough on a first visit, then for a Next customer the other bank's IBAN, the amount, the summary
 * and the payment authorised on the bank's page; a Start customer is offered the plans that have it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class PisRechargeTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The customer, of [level], logged in: the hub's bank transfer, its "Ricarica da altri conti" row, the walkthrough of a first visit passed, until [next] shows. */
    private fun <T : Any> topUpFromAnotherBank(level: String, next: (MainActivity) -> T?): Pair<MainActivity, T> {
        // Written into the backend's customer before launchLoggedIn, so the session starts with
        // this level; the two tests use NEXT and START.
        backend.state.customer.addProperty("level", level)
        val main = launchLoggedIn()
        val hub = main.openRechargeHub()
        // Card, bank transfer, salary
        awaitMain { hub.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.element).performClick()
        // A side check that the menu shows its chronology label before the other-accounts row is
        // tapped.
        assertEquals(main.getString(R.string.request_chronology), awaitMain { main.screen<BonificoRechargeMenuFragment>()?.view }.findViewById<android.widget.TextView>(R.id.pis_menu_cronology).text.toString())
        awaitMain { main.screen<BonificoRechargeMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.pis_type_list) }.tapRow("Ricarica da altri conti")
        // The wait stays in one block: while the walkthrough's continue button is shown, it is
        // clicked and null is returned, so awaitMain keeps waiting.
        return main to awaitMain {
            // Once no button is shown, next decides when the wanted screen is there, so a first
            // visit with the walkthrough and a visit without it both end in the same result.
            main.screen<PisWtFragment>()?.childFragmentManager?.findFragmentByTag(GenericWalkThroughFragment.TAG)?.view?.findViewById<View>(R.id.btn_prosegui)?.takeIf { it.isShown }
                ?.let { it.performClick(); null } ?: next(main)
        }
    }

    @Test
    fun aNextCustomerTopsUpFromAnotherBanksAccountAuthorisedOnItsPage() {
        val (main, addIban) = topUpFromAnotherBank("NEXT") { it.screen<PisAddIbanFragment>()?.view }
        val iban = addIban.findViewById<HypeInputField>(R.id.pis_iban)
        // A mistyped IBAN is named as such
        iban.text = "IT57X0306901600000055551112"
        // The error text is awaited until it is non-empty, because it is set only after the typed
        // IBAN has been checked; one changed digit from the valid IBAN below is enough for it.
        assertEquals(main.getString(R.string.iban_not_valid), awaitMain { iban.error?.takeIf { it.isNotEmpty() } })
        iban.text = "IT57X0306901600000055551111"
        // The bank details are awaited until they contain the bank's name, so they are read only
        // once the lookup for the valid IBAN has filled the three lines.
        assertEquals("Codice BIC/SWIFT: BLESITMMXXX\nVia Dante 12, Milano - IT\nBanca Lombarda Esempio",
            awaitMain { addIban.findViewById<android.widget.TextView>(R.id.pis_bank_detail).text?.takeIf { it.contains("Banca Lombarda Esempio") } }.toString())
        // The continue control is a nested layout, so its inner btn_blue is the view that takes
        // the click; the summary and consent buttons below work the same way.
        addIban.findViewById<View>(R.id.pis_iban_btn_prosegui).findViewById<View>(R.id.btn_blue).performClick()

        // The bank's one service: its terms, then the amount
        awaitMain { main.screen<PisTermsConditionsFragment>()?.view }.findViewById<View>(R.id.terms_pis_prosegui_button).performClick()
        // The amount, once the screen has the account to top up
        val amountScreen = awaitMain { main.screen<PisRicaricaDatiFragment>()?.takeIf { it.view != null } }
        // ViewModelProvider on the fragment returns the instance the screen already uses, so its
        // creditorIban is non-empty only once the screen has loaded the account.
        awaitMain { ViewModelProvider(amountScreen)[PisRicaricaDatiViewModel::class.java].creditorIban.takeIf { it.isNotEmpty() } }
        val data = amountScreen.requireView()
        // With no amount yet, continuing is not allowed.
        assertFalse(data.findViewById<View>(R.id.dati_ricarica_prosegui_button).isEnabled)
        // 150 is given without decimals; the final balance check expects it booked as 150.00.
        data.findViewById<HypeAmountEditText>(R.id.sum).amount = BigDecimal(150)
        awaitMain { data.findViewById<View>(R.id.dati_ricarica_prosegui_button).takeIf { it.isEnabled } }.performClick()
        awaitMain { main.screen<PisRiepilogoFragment>()?.view }.findViewById<View>(R.id.btn_conferma).findViewById<View>(R.id.btn_blue).performClick()
        val consent = awaitMain { main.screen<ScaAuthorizationFragment>()?.view }
        val authorise = consent.findViewById<View>(R.id.pis_sca_btn_prosegui).findViewById<View>(R.id.btn_blue)
        // Authorising is enabled only by ticking the consent box, and the check straight after the
        // tick shows the change is immediate.
        assertFalse(authorise.isEnabled)
        consent.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        assertTrue(authorise.isEnabled)
        authorise.performClick()

        // The bank's page in the web view: signed in as the browser would send it, then back to the app's return address
        val web = awaitMain { main.screen<ScaWebFragment>()?.view?.findViewById<WebView>(R.id.webView) }
        // The URL the web view was asked to load, as Robolectric's shadow recorded it.
        val link = awaitMain { shadowOf(web).lastLoadedUrl }
        // Read just before the bank's page, so the final difference covers only this top-up.
        val balance = backend.state.balance()
        // The login form is posted to the same URL with a plain OkHttpClient, outside the web
        // view, and the page's body is read as text.
        val page = OkHttpClient().newCall(Request.Builder().url(link).post(FormBody.Builder().add("user", "mario.rossi").add("password", "segreta1").build()).build())
            .execute().body!!.string()
        // The return address is the first location.href='…' found in the page; the !! ends the
        // test with an error if the page has none.
        val back = Regex("location.href='([^']+)'").find(page)!!.groupValues[1]
        // The web view's own client is called as if the page had redirected there, so the app
        // handles its return address as it would in a real browser redirect.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            // The request describes a main-frame GET redirect with no gesture and no headers.
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        awaitMain { main.screen<PisScaResult>() }
        // The balance rises by 150.00 only after the return address has been handled.
        assertEquals(balance + BigDecimal("150.00"), backend.state.balance())
    }

    @Test
    fun aTopUpInTheChronologyOpensItsDetail() {
        // A top-up from another bank made earlier
        backend.state.area("openBanking").array("pisPayments").add(JsonObject().apply {
            addProperty("paymentId", "1"); addProperty("bankId", 3); addProperty("debtorIban", "IT57X0306901600000055551111")
            addProperty("amount", "150.00"); addProperty("description", "Ricarica"); addProperty("status", "EXECUTED")
            addProperty("createdDatetime", "2026-01-15T10:00:00Z")
        })
        // Login comes after the payment is stored, so the chronology's first load already finds
        // it.
        val main = launchLoggedIn()
        val hub = main.openRechargeHub()
        // Position 1 of the hub is the bank transfer, as in the helper above.
        awaitMain { hub.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.element).performClick()
        // isShown makes the wait last until the chronology entry is visible, not merely inflated.
        awaitMain { main.screen<BonificoRechargeMenuFragment>()?.view?.findViewById<View>(R.id.pis_menu_cronology)?.takeIf { it.isShown } }.performClick()
        val list = awaitMain { main.screen<PaymentChronologyFragment>()?.view }
        // The first row of the movements list is the one stored payment, and its HypeRow is the
        // view that opens the detail.
        awaitMain { (list.firstView { it.id == R.id.movements_list } as? RecyclerView)?.getChildAt(0)?.firstView { it is HypeRow } }.performClick()
        // The top-up's own detail, from its bank
        val detail = DettaglioFragmentBinding.bind(awaitMain { main.screen<DetailFragment>()?.view })
        // The title is awaited until it starts with the prefix, so a title set before the bank's
        // name is known does not end the wait.
        assertEquals("Ricarica da Banca Lombarda Esempio", awaitMain { detail.hypeappbar.title?.takeIf { it.startsWith("Ricarica da") } })
    }

    @Test
    fun theChronologysLastPageIsShownOnce() {
        // 26 top-ups: a first page of 25 and a last page of 1
        repeat(26) { i ->
            backend.state.area("openBanking").array("pisPayments").add(JsonObject().apply {
                // Ids 0 to 25, a distinct paymentId for each of the 26 entries.
                addProperty("paymentId", "$i"); addProperty("bankId", 3); addProperty("debtorIban", "IT57X0306901600000055551111")
                addProperty("amount", "150.00"); addProperty("description", "Ricarica"); addProperty("status", "EXECUTED")
                addProperty("createdDatetime", "2026-01-15T10:00:00Z")
            })
        }
        launchLoggedIn()
        // Used without a screen; observeForever needs no lifecycle owner, and every page the model
        // emits adds its size to pageSizes.
        val chronology = PaymentChronologyViewModel()
        val pageSizes = mutableListOf<Int>()
        chronology.payments.observeForever { pageSizes += it.first.size }
        // The first page must arrive before any further request.
        awaitMain { pageSizes.takeIf { it.isNotEmpty() } }
        // Each scroll to the list's end asks for the next page, at the last page too
        for (scroll in 1..2) {
            // Each call asks for the next page: the first call brings the last page of 1, the
            // second comes after the last page.
            chronology.getPaymentList()
            // The wait lasts until loading reports false again, so one request ends before the
            // next starts.
            awaitMain { chronology.loadingLiveData.value?.takeIf { !it.first } }
        }
        // 25 then 1, with no third entry, means the call made after the last page emitted nothing,
        // so that page was not shown a second time.
        assertEquals(listOf(25, 1), pageSizes)
    }

    @Test
    fun aStartCustomerIsOfferedThePlansWithTheTopUpFromAnotherBank() {
        // For a Start customer the wanted screen is a GenericDisclaimerPage found by its tag in
        // the activity's fragment manager; its binding is returned for the checks below.
        val (main, offer) = topUpFromAnotherBank("START") {
            (it.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding
        }
        assertEquals("Ricarica da altri conti", offer.titlePage.text.toString())
        // Continuing from the offer must lead to the upgrade screen.
        offer.btnProsegui.findViewById<View>(R.id.btn_blue).performClick()
        awaitMain { main.screen<UpgradeFragment>() }
    }
}
