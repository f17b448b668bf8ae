/*
 * Converts between Double amounts and euro-formatted strings in the Italian style.
 */
package it.hype.core.model.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Double.formatCurrency(hideCurrency: Boolean = false): String {
    val numberFormat = NumberFormat.getCurrencyInstance(Locale.ITALIAN)
    numberFormat.maximumFractionDigits = 2
    numberFormat.currency = Currency.getInstance("EUR")

    val newAmount = numberFormat.format(this)
    return if (hideCurrency) newAmount.replace("€","") else newAmount
}

/**
 * The dots and spaces used as thousand separators and the euro sign are removed, and the comma
 * becomes the decimal point, so "1.234,56 €" yields 1234.56. Null, or text that still fails to
 * parse, yields 0.0.
 */
fun String?.toAmountDouble(): Double {
    var amount = 0.0
    try {
        amount = this
            ?.replace("[.\\s€]".toRegex(), "")
            ?.replace(",", ".")
            ?.toDouble() ?: 0.0
    } catch (e: Exception) {
    }
    return amount
}
