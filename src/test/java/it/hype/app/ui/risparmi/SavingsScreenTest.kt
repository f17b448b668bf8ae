/*
 * Drives the savings screens under Robolectric against a stub bank backend, reaching each step by
 * taps and checking it on screen or in the backend's JSON state. The first test goes from the
 * bottom bar to the portfolio, the savings list, the type choice, the form and the naming page. It
 * then checks the single stored box, the way back to the list and a rename from the edit page. The
 * second test seeds a box before the app opens and checks that the deposit button is enabled only
 * once an amount is set.
 */
package it.hype.app.ui.risparmi

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.dls.HypeBottomNavigationView
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.PortfolioFragment
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import it.hype.app.ui.risparmi.choosename.ChooseNameFragment
import it.hype.app.ui.risparmi.edit.EditSavingsFragment
import it.hype.app.util.GenericDisclaimerPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import java.math.BigDecimal

/** Savings from the portfolio: the savings' walkthrough, the boxes' list, a weekly box made, then renamed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class SavingsScreenTest {

    /**
     * Started when the instance is built. JUnit makes a new instance for each test, so each test
     * gets a backend of its own, whose state the tests both seed and assert on.
     */
    private val backend = BankBackend.start()

    /**
     * Runs after each test, pass or fail, so that test's backend is shut down.
     */
    @After
    fun stop() = backend.stop()

    /** Savings from the bottom bar's portfolio: a piggy bank with a weekly deposit, back from its result to the savings list, then renamed. */
    @Test
    fun aWeeklyPiggyBankIsCreatedAndBackFromItsResultIsTheList() {
        val main = launchLoggedIn()
        // The data file's customer has loans: the bar with the loans still has the portfolio
        val bar = main.findViewById<HypeBottomNavigationView>(R.id.bottom_navbar)
        // The block answers null until the loans item is in the bar's menu, so the tab is switched
        // only once the bar has its final menu.
        awaitMain { bar.menu.findItem(R.id.loansMenuFragment) }
        bar.selectedItemId = R.id.portfolioFragment
        main.await<PortfolioFragment>().requireView().findViewById<RecyclerView>(R.id.list).tapRow("Savings")
        val list = main.await<it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment>()
        // The list's texts are taken only once they hold "Inizia a risparmiare"; until then the
        // block answers null.
        main.pastWalkthrough { texts(list.requireView()).takeIf { "Inizia a risparmiare" in it } }
        tapText(list.requireView(), "Crea un salvadanaio")
        val types = main.await<it.hype.app.ui.risparmi.choosetype.ChooseType>().requireView()
        awaitMain { types.firstView { it is HypeRow && it.title == "Salvadanaio" } }.performClick()
        // The piggy bank's disclaimer, the first time: its button goes on to the form
        val form = awaitMain {
            (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding?.btnProsegui?.findViewById<View>(R.id.btn_blue)?.performClick()
            // Each run of the block taps the disclaimer's blue button if the page is there, and
            // the safe calls make that a no-op when it is not. The form's view is answered only
            // once the creation screen is shown.
            main.screen<it.hype.app.ui.risparmi.createsavings.CreateSavingsFragment>()?.view
        }
        // 10 here is the deposit checked as 10.0 in the backend below, and "Ogni settimana" is the
        // choice stored as "weekly".
        form.findViewById<HypeAmountEditText>(R.id.importo).amount = BigDecimal("10")
        tapText(form, "Ogni settimana")
        form.findViewById<View>(R.id.button).performClick()
        val name = main.await<ChooseNameFragment>().requireView()
        name.findViewById<HypeInputField>(R.id.choose_name_risparmi_title).text = "Vacanze"
        name.findViewById<View>(R.id.create_box_button).performClick()
        // The result, once the loader is gone: the activity takes no back under it
        awaitMain { main.loadedScreen<RisparmiResult>() }
        // single() fails when the backend holds no box or more than one, so this proves the flow
        // made exactly one.
        val box = backend.state.section("savings").getAsJsonArray("boxes").single().asJsonObject
        assertEquals("weekly" to 10.0, box["periodicity"].asString to box["deposit"].asDouble)
        main.onBackPressedDispatcher.onBackPressed()
        val back = main.await<it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment>()
        // takeIf keeps the texts null until the new box's name is listed, so the check cannot pass
        // on the list as it was before the box was made.
        assertTrue(awaitMain { texts(back.requireView()).takeIf { "Vacanze" in it } }.isNotEmpty())

        // The box renamed from its management page (as its page's "Gestisci" opens it)
        val id = box["id"].asString
        // The id comes from the stored box, so the edit page loads the box just created.
        main.navigation().navController.navigate(R.id.editSavingsFragment, bundleOf("boxId" to id))
        // The name field is clicked only once it has a click listener, which the wait takes as the
        // page being ready.
        awaitMain { main.await<EditSavingsFragment>().view?.findViewById<HypeOutputField>(R.id.savings_name)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val rename = main.await<ChooseNameFragment>().requireView()
        rename.findViewById<HypeInputField>(R.id.choose_name_risparmi_title).text = "Viaggio"
        rename.findViewById<View>(R.id.create_box_button).performClick()
        main.await<RisparmiResult>()
        assertEquals("Viaggio", backend.state.section("savings").getAsJsonArray("boxes").single().asJsonObject["title"].asString)
    }

    /** A box's page: money put in goes on only once an amount is given. */
    @Test
    fun aBoxsDepositWaitsForAnAmount() {
        // Seeded before the app opens, so the list's first load already holds the box, with an
        // amount of 0.
        backend.state.section("savings").getAsJsonArray("boxes").add(JsonParser.parseString(
            """{"id":1,"amount":0,"status":"ACTIVE","typology":"accumulator","title":"Vacanze","deposit":10,"periodicity":"weekly","rounding":false}"""))
        val main = openFromPortfolio("Savings")
        val list = main.pastWalkthrough { main.screen<it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment>()?.view?.takeIf { "Vacanze" in texts(it) } }
        // !! fails the test when no clickable view showing the box's name is found.
        list.firstView { it.hasOnClickListeners() && "Vacanze" in texts(it) }!!.performClick()
        awaitMain { main.screen<it.hype.app.ui.details.DetailFragment>()?.view?.firstView { it.hasOnClickListeners() && "Versa o preleva" in texts(it) } }.performClick()
        awaitMain { main.await<it.hype.app.ui.risparmi.operations.TypeOperationSelector>().requireView().firstView { it.hasOnClickListeners() && "Aggiungi denaro" in texts(it) } }.performClick()
        val operation = main.await<it.hype.app.ui.risparmi.operations.ExecuteOperationFragment>().requireView()
        // With no amount the button stays disabled; setting 7 then enables it.
        assertFalse(operation.findViewById<View>(R.id.button).isEnabled)
        operation.findViewById<HypeAmountEditText>(R.id.importo).amount = BigDecimal("7")
        assertTrue(operation.findViewById<View>(R.id.button).isEnabled)
    }
}
