package it.hype.app.ui.risparmi

import android.view.View
import androidx.core.os.bundleOf
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.navigation
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import it.hype.app.ui.risparmi.choosename.ChooseNameFragment
import it.hype.app.ui.risparmi.choosename.ChooseNameViewModel
import it.hype.app.ui.risparmi.createsavings.CreateSavingsViewModel
import it.hype.app.ui.risparmi.edit.EditSavingsFragment
import it.hype.core.model.vo.risparmi.EnumPeriodicity
import it.hype.core.model.vo.risparmi.EnumSavingsType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J21 from the portfolio: the savings' walkthrough, the boxes' list and its button to a new box; a box renamed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class SavingsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortfolioOpensTheSavingsWhoseButtonStartsANewBox() {
        val main = openFromPortfolio("Savings")
        val list = main.await<it.hype.app.ui.risparmi.listarisparmi.ListaRisparmiFragment>()
        main.pastWalkthrough { texts(list.requireView()).takeIf { "Inizia a risparmiare" in it } }
        tapText(list.requireView(), "Crea un salvadanaio")
        val s = main.await<it.hype.app.ui.risparmi.choosetype.ChooseType>()
        assertTrue(awaitMain { texts(s.requireView()).takeIf { it.isNotEmpty() } }.containsAll(listOf("Salvadanaio", "Obiettivo")))

        // A box made, then renamed from its management page (as its page's "Gestisci" opens it)
        CreateSavingsViewModel().setBody(EnumSavingsType.PIGGY_BANK, 10.0, EnumPeriodicity.WEEKLY, false, null)
        val made = ChooseNameViewModel().apply { createBox("Vacanze") }
        awaitMain { made.eventCreateBox.value }
        val id = backend.state.section("savings").getAsJsonArray("boxes").single().asJsonObject["id"].asString
        main.navigation().navController.navigate(R.id.editSavingsFragment, bundleOf("boxId" to id))
        awaitMain { main.await<EditSavingsFragment>().view?.findViewById<HypeOutputField>(R.id.savings_name)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val name = main.await<ChooseNameFragment>().requireView()
        name.findViewById<HypeInputField>(R.id.choose_name_risparmi_title).text = "Viaggio"
        name.findViewById<View>(R.id.create_box_button).performClick()
        main.await<RisparmiResult>()
        assertEquals("Viaggio", backend.state.section("savings").getAsJsonArray("boxes").single().asJsonObject["title"].asString)
    }
}
