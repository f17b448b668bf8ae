/*
 * Drives a CreditCardView built on the Robolectric application and reads its child views back by
 * id. The tests cover number grouping and masking, circuit detection from the leading digits, the
 * flip to the back panel with PIN show and hide, and expiry visibility across flips. JUnit makes a
 * new test instance per method, so each test starts with a fresh card from the field.
 */
package it.hype.creditcardview

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardViewTest {

    private val card = CreditCardView(RuntimeEnvironment.getApplication())

    private fun text(id: Int) = card.findViewById<TextView>(id).text.toString()

    @Test
    fun numberIsShownInGroupsOfFourAndItsCircuitFromTheLeadingDigits() {
        card.setCardNumber("4111 1111 1111 1111")
        assertEquals("4111 1111 1111 1111", text(R.id.card_number))
        assertNotNull(card.findViewById<ImageView>(R.id.card_logo).drawable)

        // A 13-digit number is grouped as 4-4-4-1, and its leading 3 matches no circuit, so the
        // logo drawable is cleared.
        card.setCardNumber("3782822463100")
        assertEquals("3782 8224 6310 0", text(R.id.card_number))
        assertNull(card.findViewById<ImageView>(R.id.card_logo).drawable)

        assertEquals(
            "**** **** **** 1111",
            CreditCardView.formatNumber("4111111111111111", CreditCardView.NumberFormat.MASKED_ALL_BUT_LAST_FOUR)
        )
        assertEquals(
            "4111 **** **** 1111",
            CreditCardView.formatNumber("4111111111111111", CreditCardView.NumberFormat.FIRST_FOUR_AND_LAST_FOUR)
        )
    }

    @Test
    fun circuitMatchesVisaAndBothMastercardRanges() {
        // typeMatcher takes the number as typed, grouping spaces included. 2221 is the low end of
        // the 2-series Mastercard range and 2721 lies just past it.
        assertEquals(CardType.VISA, CardType.typeMatcher("4111 "))
        assertEquals(CardType.MASTERCARD, CardType.typeMatcher("5500 0000 "))
        assertEquals(CardType.MASTERCARD, CardType.typeMatcher("2221 "))
        assertEquals(CardType.NONE, CardType.typeMatcher("2721 "))
        assertEquals(CardType.NONE, CardType.typeMatcher(""))
    }

    @Test
    fun onlyAFlippableCardTurnsToItsCvvAndPinSide() {
        val back = card.findViewById<View>(R.id.cvv_pin_panel)
        // Before setIsFlippable(true), a flip leaves the back panel hidden.
        card.flip()
        assertFalse(back.visibility == View.VISIBLE)

        card.setIsFlippable(true)
        card.flip()
        assertTrue(back.visibility == View.VISIBLE)
        assertFalse(card.findViewById<View>(R.id.card_number).visibility == View.VISIBLE)

        // The show-PIN button hands its listener true. showPin and hidePin then set the PIN text
        // on the back, and hidePin writes four asterisks.
        var asked: Boolean? = null
        card.setShowPinClickListener { asked = it }
        card.findViewById<View>(R.id.show_pin_button).performClick()
        assertEquals(true, asked)
        card.showPin("1234")
        assertEquals("1234", text(R.id.pin_back))
        card.hidePin()
        assertEquals("****", text(R.id.pin_back))
    }

    @Test
    fun aHiddenExpiryDateStaysHiddenWhenTheCardTurnsBackToItsFront() {
        val date = card.findViewById<View>(R.id.expiry_date)
        val validTill = card.findViewById<View>(R.id.valid_till)
        // An empty date combined with hideDateTill must keep both date views hidden through a flip
        // to the back and a flip to the front again.
        card.setExpiryDate("")
        card.hideDateTill()
        card.setIsFlippable(true)
        card.flip()
        card.flip()
        assertFalse(date.visibility == View.VISIBLE || validTill.visibility == View.VISIBLE)

        // The next card bound to this view has a date, and shows it
        card.setExpiryDate("12/30")
        // showFrontView shows the date again once the card has one, so the earlier hidden state
        // does not carry over.
        card.showFrontView()
        assertTrue(date.visibility == View.VISIBLE && validTill.visibility == View.VISIBLE)
    }
}
