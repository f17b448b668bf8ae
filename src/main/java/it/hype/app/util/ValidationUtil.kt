/*
 * Validates values typed into forms: Italian tax codes for persons and companies, street addresses
 * with or without a house number, lengths set by integer resources, bill payment reasons, dates
 * and amounts. The regex checks share one helper that treats null as invalid, while the date and
 * amount checks treat null as valid.
 */
package it.hype.app.util

import android.content.Context
import androidx.annotation.IntegerRes
import it.hype.core.generics.hypeLocale
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ValidationUtil : KoinComponent {

    /**
     * Injected lazily through Koin and read only by getIntResValue.
     */
    private val context: Context by inject()

    private const val REGEX_CODICE_FISCALE_PERSONA =
        "^[A-Za-z]{6}[0-9]{2}[A-Za-z][0-9]{2}[A-Za-z][0-9LMNPQRSTUVlmnpqrstuv]{3}[A-Za-z]\$"

    private const val REGEX_CODICE_FISCALE_COMPAGNIA = "^([A-Za-z0-9]{11})\$"

    private const val REGEX_VIA_NUMERO_CIVICO =
        "^([A-Za-z]){3}([A-Za-z0-9\\s]+)(?:\\s+|,\\s+)[1-9]\\d{0,3}(?:[a-zA-Z]{1,2}\\d{0,3})?\$"
    private const val REGEX_VIA_SENZA_NUMERO_CIVICO =
        "^([A-Za-z]){3}([A-Za-z0-9\\s]+)(?:\\s+|,\\s+)(SNC|snc)\\d?\$"

    private fun getIntResValue(@IntegerRes id: Int): Int = context.resources.getInteger(id)

    private fun matches(regex: String, value: String?) = value != null && Regex(regex).matches(value)

    val String?.isCodiceFiscaleSingoloValid
        get() = matches(REGEX_CODICE_FISCALE_PERSONA, this)

    val String?.isCodiceFiscaleCompagniaValid
        get() = matches(REGEX_CODICE_FISCALE_COMPAGNIA, this)


    /**
     * Accepts three letters, then letters, digits or spaces, then a space or comma-space, then
     * either a number from 1 to 9999 with an optional short suffix, as in "Via Roma 12", or SNC
     * with an optional digit.
     */
    val String?.isValidAddress
        get() = (matches(REGEX_VIA_NUMERO_CIVICO, this) || matches(REGEX_VIA_SENZA_NUMERO_CIVICO, this))

    fun String?.isLengthExact(@IntegerRes resId: Int): Boolean = this != null && this.length.equals(getIntResValue(resId))

    fun checkCusaleBollettinoCaratteri(causale: String?): Boolean {
        return Pattern.compile("[&^%\$#@]").matcher(causale ?: "").find()
    }
    fun checkCausaleVuotaBollettino(causale: String?): Boolean {
        return causale.isNullOrEmpty()
    }

    // True when the date is today or later
    fun checkDataBolletino(data: String?): Boolean {
        val sdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
        val date = data?.let { sdf.parse(it) }
        // Formatting and reparsing today drops the time of day, so a date equal to today compares
        // as 0 and passes.
        val today = sdf.parse(sdf.format(Date()))
        return (date?.compareTo(today) ?: 0) >= 0
    }

    fun isAmauntGreaterThenZero(importo: String?): Boolean {
        // Null counts as valid; "0" or "-5" give false and "0.01" gives true; text that is not a
        // number makes BigDecimal throw NumberFormatException.
        return importo?.let { BigDecimal(it) }?.let { it.compareTo(BigDecimal.ZERO) == 1 } ?: true
    }
}
