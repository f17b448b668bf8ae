/*
 * Runs the cashback shop logic classes and the cashback request presenter directly, with no
 * screens, against the backend that the LoggedInBackend rule provides. The logic calls return
 * observables read with blockingFirst, so each assertion follows a finished request. The backend's
 * buyon section shows what the calls recorded, such as visits and payments.
 */
package it.hype.app.mvp.buyon

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.buyon.agreement.BuyonAgreementLogic
import it.hype.app.mvp.buyon.cashbackrequest.CashBackRequestPresenter
import it.hype.app.mvp.buyon.cashbackrequest.ICashBackRequestView
import it.hype.app.mvp.buyon.shopdetail.BuyonShopLogic
import it.hype.app.mvp.buyon.shoplist.BuyonShopCategoryLogic
import it.hype.app.mvp.buyon.transaction.TransactionLogic
import it.hype.app.mvp.buyon.transactionrequest.TransactionRequestListLogic
import it.hype.core.model.network.Wrapper
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Merchant cashback shop (BuyOn): the mvp logic and presenters against the bank backend's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackShopLogicTest {

    /**
     * Its backend's state is read to check what the requests stored.
     */
    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theShopsAreFoundBySearchAndOpenedThroughTheCustomersRedirect() {
        assertEquals(listOf("Libri"), BuyonShopCategoryLogic().getShopSearchCategoryList("libreria").blockingFirst().map { it.category })
        val shop = BuyonShopLogic().getShop("101").blockingFirst()
        assertEquals("Libreria Centrale", shop.name)

        // Enrolling keeps the customer's id at the shop network, which the shop's address carries
        val agreement = BuyonAgreementLogic()
        val enrolled = agreement.getSignUpState().blockingFirst()
        val url = agreement.getUrlRedirect("101", "11").blockingFirst()
        // The redirect path carries the shop id and the fields value of the sign-up state. The url
        // is the message, so a failing check shows it.
        assertTrue(url, url.endsWith("/rest/public/buyon/redirect/101/${enrolled.fields}?offertId=11"))
        // The page served at that address must contain the shop's link with the coupon, and the
        // backend records one visit.
        val page = (URL(url).openConnection() as HttpURLConnection).inputStream.reader().readText()
        assertTrue(page, page.contains("https://libreria.example.com?coupon=HYPE10"))
        assertEquals(1, bank.backend.state.section("buyon").getAsJsonArray("visits").size())
    }

    @Test
    fun theConfirmedCashbackIsRequestedOnceAndThenWaitsForPayment() {
        val before = TransactionLogic().getTotalCashBackAmount().blockingFirst()
        assertEquals("12.50", before.active)
        assertEquals("2.00", before.denied)

        var answer: Wrapper? = null
        var failure: Throwable? = null
        val presenter = CashBackRequestPresenter()
        presenter.subscribe(object : ICashBackRequestView {
            override fun showCBRequestSuccess(wrapper: Wrapper) { answer = wrapper }
            override fun showCBRequestError(e: Throwable) { failure = e }
        })
        // The assertions follow with no wait, so by now the view has already been called.
        presenter.getCashBackRequest()
        assertNull(failure)
        assertEquals("200", answer?.responseCode)

        val after = TransactionLogic().getTotalCashBackAmount().blockingFirst()
        // The confirmed 12.50 moves from active to pending, and active becomes 0.
        assertEquals("0", after.active)
        assertEquals("12.50", after.pending)
        val payments = TransactionRequestListLogic().getTransactionPaymentList("0").blockingFirst()
        assertEquals(listOf("12.50"), payments.map { it.cashback })
        // The one payment groups two transactions.
        assertEquals(2, payments[0].transactions.size)

        // Nothing confirmed is left: a second request is refused, and the screen gets the bank's code
        presenter.getCashBackRequest()
        // The refusal arrives on the success callback, with the bank's code in the wrapper, and
        // still only one payment exists.
        assertEquals("20", answer?.internalErrror)
        assertEquals(1, bank.backend.state.section("buyon").getAsJsonArray("payments").size())
    }
}
