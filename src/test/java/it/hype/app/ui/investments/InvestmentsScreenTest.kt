/*
 * Drives the investment fund screens on Robolectric against a stub bank backend started for each
 * test. The screens are opened from the portfolio and passed through the walkthrough. The first
 * test runs an unregistered customer through consents, the fund choice, the risk questionnaire and
 * the contract, up to a refusal, and then back to the fund choice. The other tests use openFund to
 * register the customer and add one fund, then check deposits, withdrawals, periodic plans and a
 * recreated activity. The backend's JSON sections are edited before a screen loads them and read
 * after an operation to check what was stored.
 */
package it.hype.app.ui.investments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.dls.HypeFunctionalityCard
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.SearchPopup
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.mvp.firstView
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.recreated
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import it.hype.app.util.GenericDisclaimerPage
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
import java.math.BigDecimal

/** Investment funds from the portfolio: the funds' walkthrough, presentation and questionnaire, a refused fund; a weekly plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class InvestmentsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** Taps the blue button of the disclaimer page the activity shows. */
    private fun disclaimerButton(main: FragmentActivity) = awaitMain {
        (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding?.btnProsegui
    }.findViewById<View>(R.id.btn_blue).performClick()

    /** A fund riskier than the questionnaire allows is refused; its result leads back to the funds, now registered. */
    @Test
    fun aRefusedFundsResultLeadsBackToTheFundChoice() {
        val main = openFromPortfolio("Investment fund title")
        val entry = main.await<it.hype.app.ui.investments.entrypoint.EntryPointFragment>()
        // The walkthrough is passed until the entry screen shows its start text.
        main.pastWalkthrough { texts(entry.requireView()).takeIf { "Voglio iniziare a investire" in it } }
        // The continue button is enabled only after the first check box is ticked.
        assertFalse(entry.requireView().findViewById<View>(R.id.button).isEnabled)
        entry.requireView().findViewById<View>(R.id.check1).performClick()
        assertTrue(entry.requireView().findViewById<View>(R.id.button).isEnabled)
        entry.requireView().findViewById<View>(R.id.button).performClick()
        val consents = main.await<it.hype.app.ui.investments.presign.PreSignFragment>().requireView()
        assertFalse(consents.findViewById<View>(R.id.button).isEnabled)
        // The wait lasts until both consents are drawn; each one is ticked before continuing.
        awaitMain { consents.findViewById<RecyclerView>(R.id.consents_list).takeIf { it.childCount == 2 } }.let { list ->
            (0 until list.childCount).forEach { list.getChildAt(it).findViewById<View>(R.id.check).performClick() }
        }
        consents.findViewById<View>(R.id.button).performClick()
        // A disclaimer page comes between the consents and the fund list; its blue button is what
        // leads on.
        disclaimerButton(main)
        val funds = main.await<it.hype.app.ui.investments.selectorFund.SelectorFundFragment>().requireView()
        // firstView looks for the fund row by title and waits until the list has drawn it.
        awaitMain { funds.firstView { it is HypeRow && it.title == "Azionario Futuro" } }.performClick()
        val fund = main.await<it.hype.app.ui.investments.dashboard.InvestmentDashboardFragment>().requireView()
        assertTrue(texts(fund).containsAll(listOf(main.getString(R.string.vedi_dettagli), main.getString(R.string.cosa_significa))))
        fund.findViewById<View>(R.id.investi).findViewById<View>(R.id.btn_blue).performClick()
        // The most prudent answers (and the region, searched by name): risk class 2, below the fund's 6
        val qar = main.await<it.hype.app.ui.investments.qar.questions.QuestionsFragment>().requireView()
        // The questionnaire has four questions; the button stays disabled until each one is
        // answered.
        val fields = awaitMain { qar.findViewById<RecyclerView>(R.id.questions).takeIf { it.childCount == 4 } }
        assertFalse(qar.findViewById<View>(R.id.button).isEnabled)
        // The answers go to the questions in order, and each is the most prudent choice except the
        // region.
        listOf("Mai", "Piemonte", "Meno di 2 anni", "Venderei tutto").forEachIndexed { i, answer ->
            fields.getChildAt(i).findViewById<View>(R.id.question).performClick()
            // Idling opens what the tap posted, either a search popup or a bottom sheet.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the region question opens the search popup. Its text is typed in and the
            // matching suggestion is tapped; every other answer is picked from the bottom sheet.
            val search = main.supportFragmentManager.findFragmentByTag(SearchPopup::class.java.name) as SearchPopup<*>?
            if (search != null) {
                search.binding!!.search.text = answer
                tapText(awaitMain { search.binding!!.adviceList.takeIf { it.childCount > 0 } }, answer)
            } else tapText(HypeBottomSheet.dialog!!.window!!.decorView, answer)
        }
        assertTrue(qar.findViewById<View>(R.id.button).isEnabled)
        qar.findViewById<View>(R.id.button).performClick()
        val sign = main.await<it.hype.app.ui.investments.qar.contractsign.ContractSignFragment>().requireView()
        assertFalse(sign.findViewById<View>(R.id.button).isEnabled)
        // The contract has a single check to tick before it can be signed.
        awaitMain { sign.findViewById<RecyclerView>(R.id.checks_list).takeIf { it.childCount == 1 } }.getChildAt(0).findViewById<View>(R.id.check).performClick()
        sign.findViewById<View>(R.id.button).performClick()
        val refused = main.await<it.hype.app.ui.investments.InvestmentResult>().requireView()
        // The questionnaire gave risk class 2, lower than the fund's 6, so the result says the
        // fund is refused.
        assertTrue(texts(refused).any { it.contains("rischio più alto del tuo profilo") })
        // Two taps: the second comes while the result leaves for the funds' entry
        refused.findViewById<View>(R.id.button).performClick()
        // The second tap comes while the first is navigating away, and the test expects no crash
        // from it.
        refused.findViewById<View>(R.id.button).performClick()
        // Registered now: no presentation again, the registration's page leads to the fund choice
        val back = awaitMain { main.screen<it.hype.app.ui.investments.entrypoint.EntryPointFragment>()?.takeIf { it != entry && it.view != null } }
        disclaimerButton(main)
        // A registered customer sees no continue button on the entry screen.
        assertFalse(back.requireView().findViewById<View>(R.id.button).isShown)
        val again = main.await<it.hype.app.ui.investments.selectorFund.SelectorFundFragment>().requireView()
        // The fund list is shown again, now including the prudent fund.
        assertTrue(awaitMain { texts(again).takeIf { "Obbligazionario Prudente" in it } }.isNotEmpty())
    }

    /** The questionnaire's region search, open when the activity is recreated (rotation, restore): the activity comes back. */
    @Test
    fun theRegionSearchOpenOnRecreationLetsTheActivityComeBack() {
        val main = openFromPortfolio("Investment fund title")
        main.pastWalkthrough { main.screen<it.hype.app.ui.investments.entrypoint.EntryPointFragment>()?.view }
        // Navigates straight to the questionnaire, skipping the consents and the fund choice.
        main.navigation().navController.navigate(R.id.questionsFragment)
        val qar = main.await<it.hype.app.ui.investments.qar.questions.QuestionsFragment>().requireView()
        // The second question is the region, the one answered through the search popup.
        awaitMain { qar.findViewById<RecyclerView>(R.id.questions).takeIf { it.childCount == 4 } }.getChildAt(1).findViewById<View>(R.id.question).performClick()
        awaitMain { main.supportFragmentManager.findFragmentByTag(SearchPopup::class.java.name) }
        // The new activity: the popup, its callbacks gone, closed
        val again = main.recreated()
        // After recreation the popup is gone from the new activity's fragment manager.
        assertEquals(null, again.supportFragmentManager.findFragmentByTag(SearchPopup::class.java.name))
    }

    /** A customer with a fund: a weekly plan chosen on the deposit screen is stored as weekly. */
    @Test
    fun aWeeklyPlanIsStoredWeekly() {
        // With no shares held, opening the fund leads to the deposit type choice.
        val main = openFund(shares = 0)
        val investments = backend.state.section("investments")
        main.await<it.hype.app.ui.investments.selectorTypeDeposit.SelectorTypeDepositFragment>().requireView().findViewById<View>(R.id.periodic).performClick()
        // The wait taps the disclaimer's button on each try while it is present, and ends when the
        // deposit screen has a view.
        val deposit = awaitMain {
            (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding?.btnProsegui?.findViewById<View>(R.id.btn_blue)?.performClick()
            main.screen<it.hype.app.ui.investments.operations.versa.insertdata.DepositFragment>()?.view
        }
        tapText(deposit, "Weekly")
        // The deposit button stays disabled until an amount is set.
        assertFalse(deposit.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).isEnabled)
        deposit.findViewById<HypeAmountEditText>(R.id.amount).amount = BigDecimal("20")
        assertTrue(deposit.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).isEnabled)
        deposit.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).performClick()
        main.await<it.hype.app.ui.investments.operations.versa.summary.SummaryFragment>().requireView()
            .findViewById<View>(R.id.btn_investi).findViewById<View>(R.id.btn_blue).performClick()
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        // The PIN is the SMS code held in the backend's settings section.
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", backend.state.section("settings")["smsCode"].asString))
        main.await<it.hype.app.ui.investments.InvestmentResult>()
        // openFund added one contract, so index 0 is that fund. The plan is stored under its
        // recurrent object.
        val plan = investments.getAsJsonArray("contracts")[0].asJsonObject.getAsJsonObject("recurrent")
        // The weekly choice is stored as recurrency "2", with the 20 € amount typed in.
        assertEquals("2" to 20.0, plan["recurrency"].asString to plan["amount"].asDouble)
    }

    /** A fund's page: its withdrawal and its periodic plan go on only once an amount is given. */
    @Test
    fun aFundsWithdrawalAndPlanWaitForAnAmount() {
        val main = openFund(shares = 10)
        // Taps the first clickable view on the fund's detail screen whose texts include the given
        // title, waiting until it exists.
        fun chip(title: String) = awaitMain { main.screen<it.hype.app.ui.details.DetailFragment>()?.view?.firstView { it.hasOnClickListeners() && title in texts(it) } }.performClick()
        chip("Versa o preleva")
        main.await<it.hype.app.ui.investments.operations.SelectorOperationFragment>().requireView().findViewById<View>(R.id.preleva).performClick()
        // Idling shows the withdrawal bottom sheet before it is searched for the option.
        shadowOf(Looper.getMainLooper()).idle()
        tapText(HypeBottomSheet.dialog!!.window!!.decorView, main.getString(R.string.preleva_una_parte))
        val withdrawal = main.await<it.hype.app.ui.investments.operations.preleva.insertdata.PrelevaFragment>().requireView()
        assertFalse(withdrawal.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).isEnabled)
        withdrawal.findViewById<HypeAmountEditText>(R.id.amount).amount = BigDecimal("5")
        assertTrue(withdrawal.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).isEnabled)
        // Back twice to the fund, once the withdrawal's loader is gone: the activity takes no back under it
        awaitMain { main.loadedScreen<it.hype.app.ui.investments.operations.preleva.insertdata.PrelevaFragment>() }
        // Two backs lead from the withdrawal through the operation selector to the fund detail.
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }
        chip("Gestisci")
        main.await<it.hype.app.ui.investments.editdetail.EditInvestmentDetailFragment>().requireView().findViewById<View>(R.id.edit_investment_periodic_activation).performClick()
        val plan = main.await<it.hype.app.ui.investments.editdetail.periodicfund.PeriodicFundFragment>().requireView()
        // The plan's button is disabled while no amount is set; 20 € enables it, after an amount
        // under the minimum.
        assertFalse(plan.findViewById<View>(R.id.periodic_fund_button).findViewById<View>(R.id.btn_blue).isEnabled)
        plan.findViewById<HypeAmountEditText>(R.id.periodic_fund_amount).amount = BigDecimal("0.5") // below 1: the error shows
        plan.findViewById<HypeAmountEditText>(R.id.periodic_fund_amount).amount = BigDecimal("20")
        assertTrue(plan.findViewById<View>(R.id.periodic_fund_button).findViewById<View>(R.id.btn_blue).isEnabled)
    }

    /** A fund's partial withdrawal: its amount shows the bank's fee under it. */
    @Test
    fun aPartialWithdrawalShowsTheFee() {
        val main = openFund(shares = 10)
        awaitMain { main.screen<it.hype.app.ui.details.DetailFragment>()?.view?.firstView { it.hasOnClickListeners() && "Versa o preleva" in texts(it) } }.performClick()
        main.await<it.hype.app.ui.investments.operations.SelectorOperationFragment>().requireView().findViewById<View>(R.id.preleva).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapText(HypeBottomSheet.dialog!!.window!!.decorView, main.getString(R.string.preleva_una_parte))
        val amount = main.await<it.hype.app.ui.investments.operations.preleva.insertdata.PrelevaFragment>().requireView().findViewById<HypeAmountEditText>(R.id.amount)
        // The helper under the amount shows the fee; the wait lasts until it has text.
        assertEquals("Nessuna commissione", awaitMain { amount.helper.takeIf { it.isNotEmpty() } })
    }

    /** A one-off deposit into a fund while the bank offers no periodic plans: the amount screen opens all the same. */
    @Test
    fun aOneOffDepositOpensWithNoPlansOffered() {
        // An empty periodicities array means the backend offers no periodic plans.
        backend.state.section("investments").add("periodicities", JsonArray())
        val main = openFund(shares = 0)
        main.await<it.hype.app.ui.investments.selectorTypeDeposit.SelectorTypeDepositFragment>().requireView().findViewById<View>(R.id.manual).performClick()
        // The disclaimer's button is tapped on each try while the page is present, until the
        // deposit fragment has a view.
        val screen = awaitMain {
            (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding?.btnProsegui?.findViewById<View>(R.id.btn_blue)?.performClick()
            main.screen<it.hype.app.ui.investments.operations.versa.insertdata.DepositFragment>()?.takeIf { it.view != null }
        }
        // The plans' request answered, with no plan
        awaitMain { ViewModelProvider(screen)[it.hype.app.ui.investments.operations.versa.insertdata.DepositViewModel::class.java].loading.value?.takeIf { !it } }
        val deposit = screen.requireView()
        deposit.findViewById<HypeAmountEditText>(R.id.amount).amount = BigDecimal("20")
        // The wait lasts until the button is enabled by the 20 € amount.
        assertTrue(awaitMain { deposit.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_blue).takeIf { it.isEnabled } }.isEnabled)
    }

    /** A registered customer of risk class 2 with one fund of [shares] (10 € invested a share), opened from the portfolio's funds list. */
    private fun openFund(shares: Int): MainActivity {
        val investments = backend.state.section("investments")
        // A registered customer of risk class 2 goes straight from the portfolio to the funds
        // list, without the entry flow.
        investments.addProperty("registered", true)
        investments.addProperty("riskClass", 2)
        // The invested amount is 10 € a share; for example, 10 shares give "invested":100 and 0
        // shares give 0.
        investments.getAsJsonArray("contracts").add(JsonParser.parseString(
            """{"id":"1","productId":"F1","title":"Obbligazionario Prudente","shares":$shares,"invested":${shares * 10},"transactions":[]}"""))
        val main = openFromPortfolio("Investment fund title")
        // pastWalkthrough returns the view of the funds list once it is shown.
        val list = main.pastWalkthrough { main.screen<it.hype.app.ui.investments.listfounds.ListFundsFragment>()?.view }
        // The fund's card is tapped once the list has drawn it.
        awaitMain { list.firstView { it is HypeFunctionalityCard && it.title == "Obbligazionario Prudente" } }.performClick()
        return main
    }
}
