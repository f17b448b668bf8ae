/*
 * Converts between bitcoin and satoshi at 1e8 satoshi per bitcoin using BigDecimal, formatting
 * strings in the Italian locale; the extension delegates to the generic converter.
 */
package it.hype.evrovex

import java.math.BigDecimal
import java.util.Locale

fun bitcoinToSatoshi(amount: BigDecimal): Long {
    // toLong drops any fraction, so 0.000000019 bitcoin becomes 1 satoshi.
    return amount.multiply(BigDecimal(1e8)).toLong()
}

fun <T : Number> satoshiBitcoinConverter(amount: T, addISOsymbol: Boolean = false): String {
    return when (amount) {
        is Long -> {
            // Long input is satoshi: 150000000 prints as "1,50000000", with the comma coming from
            // Locale.ITALY.
            String.format(
                Locale.ITALY,
                if (addISOsymbol) "%.8f \u20bf" else "%.8f", BigDecimal(amount.toLong()).divide(
                    BigDecimal(1e8)
                )
            )
        }
        is Double -> {
            // Double input is bitcoin: 0.5 prints as "50000000" satoshi, with no decimals.
            String.format(
                Locale.ITALY,
                "%.0f", BigDecimal(amount.toDouble()).multiply(BigDecimal(1e8))
            )
        }
        else -> {
            throw IllegalArgumentException("The amount have to be a long or a double")
        }
    }
}

fun <T : Number> T.toSatoshiBitcoinConverter(addISOsymbol: Boolean = false): String {
    return satoshiBitcoinConverter(this, addISOsymbol)
}
