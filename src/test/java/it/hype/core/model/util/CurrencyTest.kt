/*
 * Checks the amount extensions: Italian-style text parses to its value, null or wordy text gives
 * zero, and doubles format back Italian-style.
 */
package it.hype.core.model.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyTest {

    @Test
    fun italianAmountTextParsesToItsValueAndBadTextToZero() {
        assertEquals(1234.56, "1.234,56 €".toAmountDouble(), 0.0)
        assertEquals(0.0, null.toAmountDouble(), 0.0)
        assertEquals(0.0, "dieci euro".toAmountDouble(), 0.0)
    }

    @Test
    fun amountsAreFormattedInEurosTheItalianWay() {
        // Any non-breaking space in the output becomes a plain one, so one literal matches.
        assertEquals("1.234,50 €", 1234.5.formatCurrency().replace('\u00A0', ' '))
        assertEquals("1.234,50 ", 1234.5.formatCurrency(hideCurrency = true).replace('\u00A0', ' '))
    }
}
