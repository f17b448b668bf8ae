/*
 * Converts between the app's date strings and Date or Calendar values, using formatters in the
 * Italian locale that are created once and shared by every call. Parsers try the more specific
 * pattern first and fall back to plain yyyy-MM-dd. Methods then either reformat the date or
 * measure its distance from now, in 30-day months or in milliseconds. On unparsable input some
 * methods return an empty string or zero, while others let ParseException escape.
 */
package it.hype.core.generics

import android.annotation.SuppressLint
import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import timber.log.Timber

internal object DateFormatParser {

    /**
     * A month is taken as exactly 30 days, 2,592,000,000 ms, so month differences are approximate.
     */
    private const val MILLIS_IN_MONTH = (1000L * 60 * 60 * 24 * 30) //30 giorni

    private val sdf1 = SimpleDateFormat("dd/MM/yyyy", hypeLocale)

    private val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", hypeLocale)
    private val sdf3 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", hypeLocale)
    private val sdf4 = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
    /**
     * Pattern letter X accepts ISO offsets such as +01:00 or Z. On M and older, the Z-pattern
     * formatter is reused instead.
     */
    private val sdf5 = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", hypeLocale) else sdf2
    private val sdf6 = SimpleDateFormat("MM/yy", hypeLocale)
    private val sdf7 = SimpleDateFormat("yyyy-MM", hypeLocale)

    fun contiDepositoDate(c: Calendar): String {
        return runCatching { sdf7.format(c.time) }.getOrDefault("")
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(date: Date): String {
        val sdf = SimpleDateFormat()
        sdf.timeZone = TimeZone.getTimeZone("Europe/Rome")
        sdf.applyPattern("yyyy-MM-dd 'at' HH:mm:ss Z")
        val timestamp = sdf.format(date)
        Timber.d("timestamp: $timestamp")
        return timestamp
    }

    fun getCardDate(datestr: String? = null): String {
        var newDate = ""
        try {
            // Null becomes an empty string, which fails to parse. A valid yyyy-MM-dd value is
            // reduced to MM/yy.
            val date = sdf4.parse(datestr ?: "") ?: Date()
            newDate = sdf6.format(date)
        } catch (e: Exception) {
            // unparsable dates yield an empty string
        }
        return newDate
    }

    fun getAge(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val now = Calendar.getInstance()

        val dob = Calendar.getInstance()

        // monthOfYear is zero-based, as Calendar expects. The year difference drops by one until
        // the birthday is reached: month index 5, day 20 checked against today's month 5, day 10
        // gives one year less.
        dob.set(year, monthOfYear, dayOfMonth)

        var age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        if (now.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--
        }

        return age.toString()
    }

    fun getMonthDifference(datestr: String?): Float {
        var difference = try {
            (sdf3.parse(datestr ?: "") ?: Date()).time - Date().time
        } catch (e: ParseException) {
            (sdf4.parse(datestr ?: "") ?: Date()).time - Date().time
        }
        return difference.toFloat() / MILLIS_IN_MONTH
    }

    @Throws(ParseException::class)
    fun getMonthDifferenceWithZone(datestr: String?): Long {
        var difference = try {
            (sdf2.parse(datestr ?: "") ?: Date()).time - Date().time
        } catch (e: ParseException) {
            (sdf4.parse(datestr ?: "") ?: Date()).time - Date().time
        }
        // Long division truncates toward zero, so 45 days ahead gives 1 and 45 days past gives -1.
        return difference / MILLIS_IN_MONTH
    }

    /**
     * Returns the time left until the parsed instant plus millis, which is negative once that
     * moment has passed, or 0 when parsing fails.
     */
    fun getMillisDifferenceWithZone(datestr: String?, millis: Long): Long {
        return try {
            (sdf5.parse(datestr ?: "") ?: Date()).time + millis - Date().time
        } catch (e: ParseException) {
            Timber.e(e.toString())
            0
        }
    }

    fun parseFullSimpleDateFormat(dateString: String?): String {
        return try {
            val date = sdf2.parse(dateString ?: "") ?: Date()
            sdf1.format(date)
        } catch (e: ParseException) {
            // If both parses fail, today's date is formatted instead of raising an error.
            val date = runCatching { sdf4.parse(dateString ?: "") }.getOrNull() ?: Date()
            sdf1.format(date)
        }
    }

    fun getUrlPatternDate(date: Date?): String {
        val realDate = date ?: Date()
        return sdf4.format(realDate)
    }


}
