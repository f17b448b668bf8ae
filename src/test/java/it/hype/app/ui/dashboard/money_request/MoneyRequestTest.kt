/*
 * Runs the dashboard's money requests under Robolectric against a stub bank backend whose JSON
 * state the tests read, to measure spending, and edit, to seed requests. The main flow goes from
 * the dashboard card to the request list, the acceptance dialog and the SMS-code activity result.
 * It then checks what is left through a fresh MoneyRequestViewModel. Other tests open the
 * acceptance dialog directly, call the view model's accept and delete, or bind MoneyRequestAdapter
 * rows by hand to check that reused rows do not keep an earlier request's buttons.
 */
package it.hype.app.ui.dashboard.money_request

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import it.hype.app.R
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragmentDirections
import it.hype.app.ui.dashboard.MoneyRequestViewModel
import it.hype.app.ui.dashboard.adapters.MoneyRequestAdapter
import it.hype.app.util.getColorFromAttr
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.MoneyRequestType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.dashboard.RequestCell
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Money requests received: one paid from the dashboard's card with the SMS code, one declined, then none left to answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class MoneyRequestTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /**
     * Loads the requests through a new view model and blocks until pendingRequestsLiveData has a
     * value. It then turns its outcomeMovements into Request2 items, with null giving an empty
     * list, so the size tells how many requests are still waiting for an answer.
     */
    private fun pending(): List<Request2> {
        val list = MoneyRequestViewModel()
        list.loadRequests()
        return awaitMain { list.pendingRequestsLiveData.value }.outcomeMovements.orEmpty().map(::Request2)
    }

    @Test
    fun aRequestIsPaidFromTheDashboardsCardWithTheSmsCodeAndAnotherDeclined() {
        val main = launchLoggedIn()
        // Taken before anything is paid, so the difference read later is only the accepted
        // request's amount.
        val before = backend.state.spendable()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        // The two requests received, each once
        val card = awaitMain { main.findViewById<View>(R.id.pending_request)?.takeIf { it.isShown } }.findViewById<TextView>(R.id.title_row)
        assertEquals("Hai ricevuto 2 richieste di denaro", card.text.toString())
        card.performClick()
        val list = awaitMain { main.screen<MoneyRequestFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 } }
        // Only rows with an accept button count, so this checks that the two received requests
        // each appear once among the list's children.
        assertEquals(2, (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.accept_request) != null })
        val row = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<View>(R.id.accept_request) != null }
        // The labels of accept, reject and delete are compared in that order with the three string
        // resources.
        assertEquals(listOf(R.string.accetta_richiesta, R.string.rifiuta_richiesta, R.string.annulla_richiesta).map(main::getString), listOf(R.id.accept_request, R.id.reject_request, R.id.delete_request).map { row.findViewById<TextView>(it).text.toString() })
        awaitMain { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.accept_request) } }.performClick()
        // The dialog is shown inside the navigation host, so it is found among that fragment's
        // child fragments; its button confirms the payment.
        awaitMain { main.navigation().childFragmentManager.fragments.firstNotNullOfOrNull { (it as? MoneyRequestAcceptanceDialog)?.view?.findViewById<View>(R.id.button) } }.performClick()
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        // The OTP screen was started for a result; answering it with RESULT_OK and a PIN extra
        // completes the payment as if the code had been typed.
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        // The wait ends only once the spendable balance has dropped. For example, 100.00 before
        // and 87.50 after gives 12.50, the amount the test expects.
        awaitMain { (before - backend.state.spendable()).takeIf { it.signum() > 0 } }.let { assertEquals(BigDecimal("12.50"), it) }

        // single() fails unless exactly one request is still waiting after the payment.
        val gift = pending().single()
        val vm = MoneyRequestViewModel()
        vm.rejectRequest(gift)
        // The wait matches on the id, so an update for another request cannot satisfy it.
        assertEquals(MoneyRequestAcceptanceType.REJECT, awaitMain { vm.updateRequestSuccessfulLiveData.value?.takeIf { it.id == gift.id } }.moneyRequestAcceptanceType)
        assertEquals(emptyList<Request2>(), pending())
    }

    /** A memo typed with a backslash (a folder's path) opens the answer's dialog, the memo shown as it is. */
    @Test
    fun aMemoWithABackslashIsShownAsTyped() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        awaitMain { main.findViewById<View>(R.id.pending_request)?.takeIf { it.isShown } }
        // In Kotlin source "\\" is one backslash, so the memo holds single backslashes, which the
        // dialog must show unchanged.
        val request = pending().first().copy(memo = "Foto in C:\\users\\anna")
        main.navigation().navController.navigate(DashboardFragmentDirections.toMoneyRequestAcceptanceDialog(request, MoneyRequestAcceptanceType.ACCEPT))
        val body = awaitMain { main.navigation().childFragmentManager.fragments.firstNotNullOfOrNull { (it as? MoneyRequestAcceptanceDialog)?.view?.findViewById<TextView>(R.id.body_request2) } }
        // endsWith is used because the body has text before the memo.
        assertTrue(body.text.toString().endsWith("Foto in C:\\users\\anna"))
    }

    @Test
    fun moreThanCanBeSpentOrSomeoneElsesRequestIsNotAnswered() {
        launchLoggedIn()
        val pizza = pending().first()
        val vm = MoneyRequestViewModel()
        // The amount is raised far above the balance, so the view model must answer with the
        // insufficient-balance string rather than make the payment.
        vm.acceptRequest(pizza.copy(amount = BigDecimal("99999")))
        assertEquals(R.string.saldo_non_sufficiente, awaitMain { vm.errorResIdLiveData.value })

        // Only one's own requests can be deleted
        vm.deleteRequest(pizza)
        // The deletion of a received request must end in an error; the wait only returns once
        // errorLiveData is set.
        awaitMain { vm.errorLiveData.value }
        // Both requests are still waiting, so neither the refused payment nor the refused deletion
        // changed the backend.
        assertEquals(2, pending().size)
    }

    /** A request of one's own, the only one still waiting: its amount in the colour of money coming in. */
    @Test
    fun aRequestOfOnesOwnShowsItsAmountInTheIncomingColour() {
        val requests = backend.state.section("p2p")["requests"].asJsonArray
        // Every seeded request is marked APPROVED, so the PENDING one added next is the only one
        // waiting.
        requests.forEach { it.asJsonObject.addProperty("status", "APPROVED") }
        requests.add(JsonParser.parseString("""{"number":"4003","user":"2001","amount":8.0,"description":"Cinema","date":"-1d","status":"PENDING","mine":true}"""))
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        main.navigation().navController.navigate(DashboardFragmentDirections.toMoneyRequestFragment())
        // The amount is found by its "+" prefix, the sign of money coming in.
        val amount = awaitMain { main.screen<MoneyRequestFragment>()?.view?.firstView { it.id == R.id.amount_text && (it as TextView).text.startsWith("+") } } as TextView
        // The expected colour is resolved from the theme attribute on the same activity, so both
        // sides use the same theme.
        assertEquals(getColorFromAttr(R.attr.spyroText, main), amount.currentTextColor)
    }

    /** A row that showed a pending request's delete button, reused for a request coming in: no delete button. */
    @Test
    fun aRowReusedForAnIncomingRequestShowsNoDeleteButton() {
        // The AppTheme is set before setup so that views inflated for the rows can resolve theme
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { TestHypeApplication.track(it); it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = MoneyRequestAdapter({}, { _, _ -> })
        // The first request is an outgoing pending one, which shows a delete button; the second is
        // incoming.
        adapter.addElements(listOf(Request2(1, moneyRequestType = MoneyRequestType.OUTCOME, pendingHyper = true), Request2(2, moneyRequestType = MoneyRequestType.INCOME)).map(RequestCell::ContentRequestCell))
        val row = adapter.onCreateViewHolder(FrameLayout(activity), MoneyRequestAdapter.REQUEST_TYPE) as MoneyRequestAdapter.RequestViewHolder
        adapter.onBindViewHolder(row, 0)
        // Binding a second request to the same holder mimics RecyclerView reuse, so the delete
        // container made visible by the first bind must be hidden again.
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.GONE, row.binding.deleteButtonContainer.visibility)
    }
}
