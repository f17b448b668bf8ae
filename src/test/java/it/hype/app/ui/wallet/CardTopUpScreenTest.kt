/*
 * Drives the card top-up screens under Robolectric, with a BankBackend started for each test
 * instance. A logged-in MainActivity opens the recharge hub, waits for its card check, taps the
 * first row's element and picks the single top-up in the bottom sheet to reach CardListFragment.
 * One test then picks the saved card, types an amount and expects the summary. The other opens the
 * add-card form and checks how the expiry field handles its separator. Each step waits through
 * awaitMain, whose result is used as non-null, so every lambda returns null until its screen or
 * view is ready.
 */
package it.hype.app.ui.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.viewbinding.HypeTextInput
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.chooserechargecardmethod.ChooseRechargeCardMethodFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.portfolio.openRechargeHub
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.wallet.addcard.AddCardFragment
import it.hype.app.ui.wallet.amount.RechargeAmountFragment
import it.hype.app.ui.wallet.list.CardListFragment
import it.hype.app.ui.wallet.summary.SummaryRechargeFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Card top-up on the screens: the top-up hub's card, a single top-up, the saved cards (and the way to add one), the amount, then the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h2000dp")
class CardTopUpScreenTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own backend, and
     * stop() ends it after that test.
     */
    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The hub once its card top-up check has answered: it only sets a flag (nothing shows it), and the sheet's single top-up tapped before then just shows a toast. */
    private fun MainActivity.cardCheckAnswered() = awaitMain { screen<ChooseRechargeCardMethodFragment>()?.takeIf { it.isNew3dCardRechargPossible } }

    @Test
    fun aSavedCardsAmountGoesOnToTheSummaryOnlyOnceTyped() {
        val main = launchLoggedIn()
        val hub = main.openRechargeHub()
        // Card, transfer, salary; the card offers a single or a recurring top-up
        val card = awaitMain { hub.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.element)
        // Must come before the tap below. Otherwise the sheet's single top-up only shows a toast
        // and CardListFragment never appears.
        main.cardCheckAnswered()
        // The click and the lookup share one awaitMain lambda, and the lookup yields null until
        // HypeBottomSheet.dialog is showing. The row is identified by the R.string.singola text,
        // not by its position.
        awaitMain { card.performClick(); HypeBottomSheet.dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler) }.tapRow(main.getString(R.string.singola))

        val list = awaitMain { main.screen<CardListFragment>()?.view }
        // The add-card entry must show the R.string.aggiungi text before any saved card is chosen.
        assertEquals(main.getString(R.string.aggiungi), list.findViewById<TextView>(R.id.aggiungi).text.toString())
        // findViewById returns the first card_view in the list's hierarchy, so this taps the first
        // saved card shown.
        awaitMain { list.findViewById<View>(R.id.card_view) }.performClick()

        val amount = awaitMain { main.screen<RechargeAmountFragment>()?.view }
        // The continue button is the btn_blue nested inside btn_prosegui. The enabled state is
        // read from that inner view.
        val next = amount.findViewById<View>(R.id.btn_prosegui).findViewById<View>(R.id.btn_blue)
        // With no amount typed yet, the button starts disabled.
        assertFalse(next.isEnabled)
        // The amount is set on the HypeAmountEditText directly rather than typed key by key.
        amount.findViewById<HypeAmountEditText>(R.id.importo).amount = BigDecimal(50)
        // awaitMain returns the button only once it is enabled, so the click never lands on a
        // disabled view.
        awaitMain { next.takeIf { it.isEnabled } }.performClick()
        // The test passes as soon as SummaryRechargeFragment is the current screen.
        awaitMain { main.screen<SummaryRechargeFragment>() }
    }

    @Test
    fun aNewCardsExpiryMonthCanBeDeletedBackPastTheSeparator() {
        val main = launchLoggedIn()
        val hub = main.openRechargeHub()
        val card = awaitMain { hub.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.element)
        main.cardCheckAnswered()
        awaitMain { card.performClick(); HypeBottomSheet.dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler) }.tapRow(main.getString(R.string.singola))
        // In this test the add entry is tapped instead of a saved card, which leads to
        // AddCardFragment.
        awaitMain { main.screen<CardListFragment>()?.view }.findViewById<View>(R.id.aggiungi).performClick()

        // textInput is the editable field inside the HypeTextInput wrapper, and it is what the
        // assertions read.
        val date = awaitMain { main.screen<AddCardFragment>()?.view }.findViewById<HypeTextInput>(R.id.wallet_card_date).textInput
        // Idling the main looper after each setText lets any formatting the field posts run before
        // its text is read.
        fun type(text: String) { date.setText(text); shadowOf(Looper.getMainLooper()).idle() }
        // Each setText replaces the whole text, so these two calls type the month one digit at a
        // time.
        type("1")
        type("12")
        // Once the month has two digits, the field appends the separator.
        assertEquals("12/", date.text.toString())
        // Deleting the separator leaves the month to change
        type("12")
        // Setting 12 over 12/ removes the slash. The field must not add it back, or the month
        // could never be edited.
        assertEquals("12", date.text.toString())
    }
}
