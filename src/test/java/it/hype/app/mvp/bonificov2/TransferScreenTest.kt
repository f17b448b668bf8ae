/*
 * Drives the real transfer screens in a logged-in MainActivity under Robolectric, against a
 * BankBackend that each test instance starts. openTheOrdinaryTransfer taps the path from the
 * payments tab to the beneficiary page and returns that page's binding. The tests then fill views,
 * tap, and read SessionBonifico to see what the screens stored. awaitMain is used to wait until
 * its lambda gives a non-null value, so a view holder that is not bound yet, or a takeIf that
 * fails, means waiting longer.
 */
package it.hype.app.mvp.bonificov2

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.BonificoAmountFragmentBinding
import it.hype.app.databinding.FragmentBeneficiarioBinding
import it.hype.app.databinding.FragmentFruitoreBinding
import it.hype.app.databinding.FragmentPaymentMenuBinding
import it.hype.app.databinding.FragmentTypeBonificoBinding
import it.hype.app.mvp.bonificov2.amount.BonificoAmountFragment
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioFragment
import it.hype.app.mvp.bonificov2.fruitore.FruitoreFragment
import it.hype.app.mvp.bonificov2.fruitore.adapter.PersonaFisicaAdapter
import it.hype.app.mvp.bonificov2.selector.SelectorTypeBonificoFragment
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.menupayments.PaymentMenuFragment
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.menu.HypeOptionButton
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BankBackend

/** Where the app opens the transfer: the payments tab's choice shows the transfer types the bank offers, and the ordinary one asks for the beneficiary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class TransferScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** From the payments tab, through the menu's transfer row (id 2), to the ordinary (or the [type]-th) transfer's beneficiary page. */
    private fun MainActivity.openTheOrdinaryTransfer(type: Int = 0): FragmentBeneficiarioBinding {
        // Switches tab through the navigation controller, to the payments menu.
        navigation().navController.bottomBarNavigate(R.id.paymentMenuFragment)
        val menu = FragmentPaymentMenuBinding.bind(awaitMain { screen<PaymentMenuFragment>() }.requireView()).otherActions
        // The menu rows are HypeOptionButton items; the cast lets them be searched by id.
        val rows = menu.adapter as GenericHypeAdapter<*>
        // The row's position is looked up by id, not fixed, so any menu order works. If no row has
        // id 2, indexOfFirst gives -1, the view holder stays null and awaitMain keeps waiting.
        awaitMain { menu.findViewHolderForAdapterPosition(rows.data.indexOfFirst { (it as HypeOptionButton).id == 2 }) }.itemView.performClick()
        val types = FragmentTypeBonificoBinding.bind(awaitMain { screen<SelectorTypeBonificoFragment>() }.requireView()).list
        // Waiting for position 2 ensures at least three type rows are bound before one is tapped.
        awaitMain { types.findViewHolderForAdapterPosition(2) }
        // The click goes to the inner view with id row, not to the item view.
        types.findViewHolderForAdapterPosition(type)!!.itemView.findViewById<View>(R.id.row).performClick()
        return FragmentBeneficiarioBinding.bind(awaitMain { screen<BeneficiarioFragment>() }.requireView())
    }

    @Test
    fun thePaymentsTabOpensTheTransferTypesAndTheOrdinaryOneAsksForTheBeneficiary() {
        // The default type 0 is the ordinary transfer, which the session records.
        val page = launchLoggedIn().openTheOrdinaryTransfer()
        assertEquals(BonificoType.ORDINARIO, SessionBonifico.type)
        // The address book's link; the button off until a name and an IBAN the bank knows
        assertEquals("Contatti", page.rubricaContatti.text.toString())
        // With the fields empty, the button starts disabled.
        assertFalse(page.btnProsegui.isEnabled)
        page.beneficiario.text = "Luca Verdi"
        page.iban.text = "IT85X0306909606100000063614"
        // takeIf turns a still-disabled button into null, so awaitMain waits until the IBAN check
        // has answered and the button is on.
        awaitMain { page.btnProsegui.takeIf { it.isEnabled } }
    }

    @Test
    fun anInstantTransferGoesOnTheFirstDateEvenAfterALaterOneWasPicked() {
        val main = launchLoggedIn()
        val page = main.openTheOrdinaryTransfer()
        page.beneficiario.text = "Luca Verdi"
        page.iban.text = "IT85X0306909606100000063614"
        // The enabled button is tapped to reach the amount screen.
        awaitMain { page.btnProsegui.takeIf { it.isEnabled } }.performClick()
        val amount = BonificoAmountFragmentBinding.bind(awaitMain { main.screen<BonificoAmountFragment>() }.requireView())
        // firstPossibleDate is set once the amount screen has its dates; it is kept to compare
        // with later.
        val first = awaitMain { SessionBonifico.firstPossibleDate }
        // A later execution date, picked from the sheet
        amount.date.performClick()
        // The sheet is the latest dialog, and its first RecyclerView holds the dates.
        val sheet = awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.firstView { it is RecyclerView } as RecyclerView? }
        // Position 1 is the second date, later than the first.
        awaitMain { sheet.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.row).performClick()
        // Picking it changed the session's date.
        assertNotEquals(first, SessionBonifico.dateBean)
        // An amount the instant circuit takes, then the instant switch
        amount.importo.amount = BigDecimal("50")
        val instant = amount.bonificoIstantaneoRow.findViewById<CompoundButton>(R.id.switchS)
        // The switch is enabled only once the instant check has answered; the click then turns it
        // on.
        awaitMain { instant.takeIf { it.isEnabled } }.performClick()
        assertTrue(instant.isChecked)
        // The transfer goes on the first possible date, the one the screen now shows
        assertEquals(first, SessionBonifico.dateBean)
    }

    /** The subsidised transfer's beneficiaries: a row's delete tapped twice quickly, while the row is being removed, takes off that row alone. */
    @Test
    fun aBeneficiarysDeleteTappedTwiceTakesOffThatRowAlone() {
        val main = launchLoggedIn()
        // Type 1 is the subsidised transfer's row.
        val page = main.openTheOrdinaryTransfer(type = 1)
        assertEquals(BonificoType.AGEVOLATO, SessionBonifico.type)
        page.beneficiario.text = "Luca Verdi"
        page.iban.text = "IT85X0306909606100000063614"
        // This type's page also has the beneficiary's identifier field, filled here.
        page.identificativo.text = "12345678903"
        // The IBAN's bank found
        awaitMain { SessionBonifico.localBic }
        // The button is awaited after the bank lookup, so the tap is not lost on a disabled
        // button.
        awaitMain { page.btnProsegui.takeIf { it.isEnabled } }.performClick()
        val amount = BonificoAmountFragmentBinding.bind(awaitMain { main.screen<BonificoAmountFragment>() }.requireView())
        amount.importo.amount = BigDecimal("50")
        amount.causale.text = "Lavori casa"
        // With amount and reason set, the button leads to the beneficiaries' screen.
        awaitMain { amount.btnProsegui.takeIf { it.isEnabled } }.performClick()
        val people = FragmentFruitoreBinding.bind(awaitMain { main.screen<FruitoreFragment>() }.requireView()).personaFisicaContainer
        // The beneficiaries' list starts with one row.
        awaitMain { people.elencoFruitori.adapter?.itemCount?.takeIf { it == 1 } }
        // Adds a second row, whose delete is then tapped twice with no wait in between.
        people.fruitoreAddPersonaFisica.performClick()
        val second = awaitMain { people.elencoFruitori.findViewHolderForAdapterPosition(1) } as PersonaFisicaAdapter.PersonaFisicaViewHolder
        second.binding.fruitoreDeleteRowPersonaFisica.performClick()
        second.binding.fruitoreDeleteRowPersonaFisica.performClick()
        // Only the added row went; the first one stays.
        assertEquals(1, people.elencoFruitori.adapter!!.itemCount)
    }
}
