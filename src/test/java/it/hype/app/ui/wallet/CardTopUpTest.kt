/*
 * Runs the card top-up through its view models alone, with a LoggedInBackend rule providing the
 * logged-in session and a bank whose balance the tests read. Each view model is built with no
 * arguments, yet later ones see earlier choices: the summary shows the card picked in the list, so
 * the order of calls matters. A top-up goes from the card list or the add-card form, through
 * RechargeAmountViewModel, to SummaryRechargeViewModel. payAndConfirm then plays the 3-D Secure
 * leg: disclaimer, web view URL, a real HTTP POST of the code, and the returned app link fed to
 * parseResponse.
 */
package it.hype.app.ui.wallet

import android.app.Application
import android.net.Uri
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.chooserechargecardmethod.ChooseRechargeCardMethodViewModel
import it.hype.app.ui.wallet.addcard.AddCardViewModel
import it.hype.app.ui.wallet.amount.RechargeAmountViewModel
import it.hype.app.ui.wallet.list.CardListViewModel
import it.hype.app.ui.wallet.summary.SummaryRechargeViewModel
import it.hype.app.ui.wallet.disclaimer.VerifyCardDisclaimerViewModel
import it.hype.app.ui.wallet.webview.VerifyCardWebViewViewModel
import it.hype.app.ui.wallet.webview.VerifyCardWebViewViewModel.Companion.Action
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Top up with a card: the hub offers it, a saved card pays, the issuer's 3-D Secure page confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTopUpTest {

    @get:Rule
    val bank = LoggedInBackend()

    /** What the web view's browser does: the code typed on the 3-D Secure page, and the app link that page leads to. */
    private fun confirmOnSecurePage(url: String, code: String): String {
        // Only paymentID and paymentToken are carried over from the page URL's query.
        val query = Uri.parse(url).let { "paymentID=${it.getQueryParameter("paymentID")}&paymentToken=${it.getQueryParameter("paymentToken")}" }
        // The POST goes to the same URL with its query cut off, because the parameters travel in
        // the form body instead.
        val post = URL(url.substringBefore('?')).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        // doOutput must be set before outputStream is opened, or the connection accepts no request
        // body.
        post.doOutput = true
        // The body is the query plus the code, for example paymentID=p&paymentToken=t&code=123456.
        post.outputStream.use { it.write("$query&code=$code".toByteArray()) }
        return Regex("href=\"(hype://[^\"]+)\"").find(post.inputStream.readBytes().decodeToString())?.groupValues?.get(1).orEmpty()
    }

    /** The summary's payment, confirmed on the issuer's page the web view shows: what the app makes of the outcome. */
    private fun payAndConfirm(): Action {
        val summary = SummaryRechargeViewModel()
        summary.startRecharge()
        // The payment event only has to fire; its value is not checked.
        awaitMain { summary.eventRechargePayment.value }
        // The page before the issuer's: the card is verified there
        val disclaimer = VerifyCardDisclaimerViewModel()
        disclaimer.getDisclaimer()
        // The disclaimer's action title must be Verifica la carta before the issuer page is
        // reached.
        assertEquals("Verifica la carta", awaitMain { disclaimer.disclaimerLiveData.value }.action?.title)
        val web = VerifyCardWebViewViewModel()
        web.getUrl()
        val link = confirmOnSecurePage(awaitMain { web.url.value }, "123456")
        assertTrue(link.startsWith("hype://"))
        // The Action emitted on eventGoToResultOk names the finished flow. In these tests it is
        // RESULT_RECHARGE for a saved card and ADD_CARD for a new one.
        web.parseResponse(Uri.parse(link))
        return awaitMain { web.eventGoToResultOk.value }
    }

    @Test
    fun aSavedCardTopsUpTheAccountOnceTheIssuerConfirms() {
        val hub = ChooseRechargeCardMethodViewModel()
        hub.checkRechargeCard()
        // The hub offers the card top-up only if availabilityRechargeCard reports true.
        assertEquals(true, awaitMain { hub.availabilityRechargeCard.value })

        val list = CardListViewModel()
        list.getList()
        // single() fails the test unless the backend returns exactly one saved card.
        list.selectCard(awaitMain { list.listOfCard.value }.single())
        val amount = RechargeAmountViewModel()
        amount.initRecharge("50")
        awaitMain { amount.eventGoToSummary.value }
        val summary = SummaryRechargeViewModel()
        summary.getData()
        // Only the last four digits of the masked PAN are compared.
        assertEquals("0003", awaitMain { summary.prettyData.value }.maskedPan.takeLast(4))
        val before = bank.backend.state.balance()
        assertEquals(Action.RESULT_RECHARGE, payAndConfirm())
        // BigDecimal.equals compares scale as well as value, so the balance difference must be
        // exactly 50.00, two decimals, and not 50.
        assertEquals(BigDecimal("50.00"), bank.backend.state.balance() - before)
    }

    @Test
    fun anAmountOutOfLimitsOrAWrongCardNumberStopsTheTopUpAndARightNewCardIsSaved() {
        val card = AddCardViewModel()
        // This number differs from the one accepted below only in its last digit. submitCard still
        // reaches the amount step, so the number is refused only later, at tokenization.
        card.liveCardNumber.value = "4111 1111 1111 1112"
        card.liveCardDate.value = "12/30"
        card.liveCardCvv.value = "123"
        card.liveCardAlias.value = "Mia"
        card.submitCard()
        awaitMain { card.eventGoToAmount.value }

        val amount = RechargeAmountViewModel()
        amount.initRecharge("5000", newCard = true)
        // 5000 comes back as an INIT error.
        assertEquals(RechargeAmountViewModel.Companion.Action.INIT, awaitMain { amount.errorData.value }.first)
        amount.initRecharge("20", newCard = true)
        // errorData still holds the INIT error from the previous call. The wait skips it until a
        // different action arrives, here GESTPAY_TOKENIZATION.
        assertEquals(RechargeAmountViewModel.Companion.Action.GESTPAY_TOKENIZATION, awaitMain { amount.errorData.value?.takeIf { it.first != RechargeAmountViewModel.Companion.Action.INIT } }.first)

        card.liveCardNumber.value = "4111 1111 1111 1111"
        // liveCardToSave is set only before this second submit, so the accepted card is the one
        // expected to be stored.
        card.liveCardToSave.value = true
        card.submitCard()
        amount.initRecharge("20", newCard = true)
        awaitMain { amount.eventGoToSummary.value }
        // The amount is the same, now with a number the backend accepts, so payment completes as
        // ADD_CARD.
        assertEquals(Action.ADD_CARD, payAndConfirm())
        val list = CardListViewModel()
        list.getList()
        // The new alias follows the card already saved, so the list order is part of the check.
        assertEquals(listOf("Carta di Mario", "Mia"), awaitMain { list.listOfCard.value }.map { it.alias })
    }
}
