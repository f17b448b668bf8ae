/*
 * Checks the euro amount formatters and the IBAN masks, which are extension functions on String
 * and BigDecimal. plainSpaces turns non-breaking spaces into plain ones, so the expected texts can
 * use ordinary spaces.
 */
package it.hype.app.util

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class GeneralUtilTest {

    private fun String.plainSpaces() = replace('\u00A0', ' ')

    @Test
    fun amountsAreShownInEurosTheItalianWayAndUnreadableTextAsZero() {
        assertEquals("1.234,50 €", "1234.5".toEurFormat().plainSpaces())
        assertEquals("0,00 €", "dieci".toEurFormat().plainSpaces())
        // The third decimal rounds the amount up to ,56, and no euro sign is added here.
        assertEquals("1.234,56", BigDecimal("1234.556").formatCurrency().plainSpaces())
    }

    @Test
    fun ibansAreMaskedInTheMiddleOnce() {
        assertEquals("IT60X***3456", "IT60X0542811101000000123456".ibanFormatter())
        // Input that is already masked comes back unchanged and is not masked a second time.
        assertEquals("IT60X***3456", "IT60X***3456".ibanFormatter())
        assertEquals("123456789", "123456789".ibanFormatter())

        assertEquals("IT60X***3456", "IT60X0542811101000000123456".maskIfIBAN())
        assertEquals("Mario Rossi", "Mario Rossi".maskIfIBAN())
        assertEquals("", null.maskIfIBAN())
    }
}
