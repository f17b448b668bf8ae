package it.hype.app.ui.nuovostartcard

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import it.hype.app.R
import it.hype.app.databinding.FragmentCardV3Binding
import it.hype.app.databinding.FragmentVerifyYourAddressBinding
import it.hype.app.databinding.NewActiveCardFragmentNewBinding
import it.hype.app.databinding.RequestCardFragmentBinding
import it.hype.app.databinding.SelectionRequestCardFragmentBinding
import it.hype.app.databinding.SummaryRequestCardFragmentBinding
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.nuovostartcard.activatecard.ActivateCardNuovoStartFragment
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragment
import it.hype.app.ui.nuovostartcard.selectionRequestCardNuovoStart.SelectionRequestCardNuovoStartFragment
import it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart.SummaryRequestCardNuovoStartFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BankBackend

/**
 * The card from the dashboard's "La tua carta": the card's number, CVV and PIN, a freeze and an unfreeze,
 * Google Pay (refused while frozen, then handed the card), the physical card requested and activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class CardNuovoStartTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    private fun stored() = backend.state.section("cards")["cards"].asJsonArray[0].asJsonObject

    /**
     * The dashboard's "La tua carta", a view in the balance card's compose footer, once shown (the card is hidden under a
     * shimmer until the balance has loaded): a tap on it opens the card.
     */
    private fun MainActivity.openYourCard(): FragmentCardV3Binding {
        navigation().navController.bottomBarNavigate(R.id.dashboard)
        val dashboard = awaitMain { screen<DashboardFragment>() }.requireView()
        val yourCard = awaitMain { dashboard.firstView { it is TextView && it.text == getString(R.string.la_tua_carta) && it.isShown } }
        val at = IntArray(2).also(yourCard::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + 1f, at[1] + 1f, 0)) }
        val card = FragmentCardV3Binding.bind(awaitMain { screen<CardNuovoStartFragment>() }.requireView())
        awaitMain { card.cardSwitch.takeIf { it.isChecked } }
        return card
    }

    /** The physical card's request, to the customer's own address, up to the choice of card. */
    private fun MainActivity.openCardChoice(card: FragmentCardV3Binding): SelectionRequestCardFragmentBinding {
        card.richiediCartaFisicaSection.performClick()
        val request = RequestCardFragmentBinding.bind(awaitMain { screen<RequestCardNuovoStartFragment>() }.requireView())
        // To the customer's own address, once shown, which the bank's check gives back to confirm
        awaitMain { request.spedAddress.title?.takeIf { it.isNotEmpty() } }
        request.proseguiButton.performClick()
        val verify = FragmentVerifyYourAddressBinding.bind(awaitMain { screen<VerifyCardShippingAddressFragment>() }.requireView())
        verify.insertedAddress.element.performClick()
        verify.saveAddress.performClick()
        val selection = SelectionRequestCardFragmentBinding.bind(awaitMain { screen<SelectionRequestCardNuovoStartFragment>() }.requireView())
        awaitMain { selection.cartaHypeSelector.findViewById<TextView>(R.id.amount).text.takeIf { it.isNotEmpty() } }
        return selection
    }

    @Test
    fun fromTheDashboardTheCardShowsItsSecretsFreezesGoesToGooglePayAndItsPhysicalCardComes() {
        val main = launchLoggedIn()
        val card = main.openYourCard()
        // The blocked card's mail to the bank stays with the blocked notice
        assertFalse(card.mailBlocked.isShown)

        card.eye.performClick()
        assertEquals("5355081234561234", awaitMain { card.cardPager.findViewById<TextView>(it.hype.creditcardview.R.id.card_number).text.toString().filter(Char::isDigit).takeIf { it.length == 16 } })
        assertEquals("321", awaitMain { card.cardPager.findViewById<TextView>(it.hype.creditcardview.R.id.cvv_number_back).text.toString().takeIf { it.isNotEmpty() && it.all(Char::isDigit) } })

        // Frozen (once the switch is back), the bank keeps the card's data from Google Pay, and nothing breaks
        card.cardSwitch.performClick()
        awaitMain { card.cardSwitch.takeIf { !it.isChecked && it.alpha == 1f && stored()["frozen"]?.asBoolean == true } }
        card.addGpayButton.performClick()
        // The row's first tap shows the mask, the second the PIN
        val pin = card.showPinRow.findViewById<TextView>(R.id.amount)
        card.showPinRow.performClick()
        awaitMain { pin.text.takeIf { it == main.getString(R.string.masked_pin) } }
        card.showPinRow.performClick()
        awaitMain { pin.text.takeIf { it == "4721" } }
        // Unfrozen, the card goes to Google Pay
        card.cardSwitch.performClick()
        awaitMain { card.cardSwitch.takeIf { it.isChecked && it.alpha == 1f && stored()["frozen"]?.asBoolean == false } }
        card.addGpayButton.performClick()
        // The hand-over to the Google Pay app, which answers the main activity
        assertEquals(4242, awaitMain { shadowOf(main).nextStartedActivityForResult }.requestCode)

        val before = backend.state.spendable()
        val selection = main.openCardChoice(card)
        selection.proseguiButton.performClick()
        SummaryRequestCardFragmentBinding.bind(awaitMain { main.screen<SummaryRequestCardNuovoStartFragment>() }.requireView()).btnProsegui.findViewById<View>(R.id.btn_blue).performClick()
        awaitMain { main.screen<ResultShippingCardNuovoStartFragment>() }.requireView().findViewById<View>(R.id.button).performClick()
        assertEquals("PHYSICAL_REQUESTED", stored()["cardStatus"].asString)
        assertEquals(BigDecimal("9.90"), before - backend.state.spendable())

        // Back on the card, the physical one in the making is activated with its CVV
        val back = FragmentCardV3Binding.bind(awaitMain { main.screen<CardNuovoStartFragment>() }.requireView())
        assertEquals(main.getString(R.string.carta_fisica_in_fase_di_emissione), awaitMain { back.infoCardRenewal.text.toString().takeIf { it.isNotEmpty() } })
        back.attivaCartaFisicaSection.performClick()
        val notice = main.getString(R.string.alert_activation_card)
        awaitMain { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == notice } }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val activate = NewActiveCardFragmentNewBinding.bind(awaitMain { main.screen<ActivateCardNuovoStartFragment>() }.requireView())
        assertFalse(activate.btnTrigger.isEnabled)
        activate.cvvInsert.inputView.requestFocus()
        activate.cvvInsert.input = "321"
        assertTrue(activate.btnTrigger.isEnabled)
        activate.btnTrigger.performClick()
        awaitMain { main.screen<CardResultNuovoStartFragment>() }.requireView().findViewById<View>(R.id.button).performClick()
        awaitMain { main.screen<CardNuovoStartFragment>() }
        assertEquals("PHYSICAL", stored()["cardStatus"].asString)
    }

    @Test
    fun tappingTheCheckedCardOptionSelectsTheOtherAndTheButtonSaysSo() {
        val main = launchLoggedIn()
        val card = main.openYourCard()
        val selection = main.openCardChoice(card)
        // Unchecking the card of the current plan checks the other one, whose button shows its advantages
        selection.cartaHypeSelector.checkBox!!.performClick()
        assertTrue(selection.cartaNextSelector.checkBox!!.isChecked)
        assertEquals(main.getString(R.string.scopri_vantaggi), selection.proseguiButton.text.toString())
    }

    @Test
    fun withNoAddressOnFileThePhysicalCardsRequestStopsLoadingForTheCustomerToFillIn() {
        val main = launchLoggedIn()
        val card = main.openYourCard()
        backend.state.section("profile").getAsJsonArray("addresses").remove(0)
        card.richiediCartaFisicaSection.performClick()
        awaitMain { main.loadedScreen<RequestCardNuovoStartFragment>() }
    }
}
