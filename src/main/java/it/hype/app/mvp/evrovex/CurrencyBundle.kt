/*
 * Holds a currency, an amount and an integer length together as one value, with data-class
 * equality.
 */
package it.hype.app.mvp.evrovex

import it.hype.evrovex.CurrencyEvrovex
import java.math.BigDecimal

data class CurrencyBundle(
        val integerLength: Int,
        val cur: CurrencyEvrovex,
        val amount: BigDecimal
)
