/*
 * Text capitalization helpers and currency formatting, defaulting to the Italian locale.
 */
package it.hype.core.generics

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun String.capitalize(locale: Locale = hypeLocale): String {
    // The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world".
    return lowercase(locale).replaceFirstChar {
        it.titlecase(locale)
    }
}

fun String.capitalizeAllWords(): String {
    return split(" ").joinToString(" ") {
        it.lowercase(hypeLocale).capitalize()
    }
}

fun getSum(sum: Number?, locale: Locale = hypeLocale): String {
    val df = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
    return df.format(sum)
}

fun getSum(sum: String?, locale: Locale = hypeLocale): String {
    // A null or non-numeric string makes the BigDecimal constructor throw.
    return getSum(BigDecimal(sum), locale)
}
