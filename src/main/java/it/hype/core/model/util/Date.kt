/*
 * Helpers that convert dates between strings, Date and Calendar, compare calendars, find month
 * bounds and add days. Parsing and formatting use SimpleDateFormat with hypeLocale, or delegate to
 * DateUtil. Each call builds a new formatter or calendar, so no state is shared between calls.
 */
package it.hype.core.model.util

import android.os.Build
import it.hype.core.generics.DateUtil
import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

const val PRETTY_DATE_PATTERN = "dd MMMM yyyy"
/**
 * Milliseconds in 24 hours: 24 × 60 × 60 × 1000.
 */
const val ONE_DAY_MS = 86400000

/**
 * Reads a yyyy-MM-dd string and rewrites it in PRETTY_DATE_PATTERN. Null input gives an empty
 * string.
 */
fun toPrettyDate(inputDate: String?): String {
    return if (inputDate != null) {
        val formatter = SimpleDateFormat(PRETTY_DATE_PATTERN, hypeLocale)
        formatter.format(SimpleDateFormat("yyyy-MM-dd", hypeLocale).parse(inputDate) ?: Date())
    } else {
        ""
    }
}

/**
 * The quoted 'Z' is written as a literal letter, not as the zone offset.
 */
fun Date.format(pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): String = SimpleDateFormat(pattern, hypeLocale).format(this)

fun formatDate(date: Date): String = DateUtil.getDataString(date, "dd/MM/yyyy")

fun Date.formatToString(): String = formatDate(this)

fun parseDate(date: String?, pattern: String?): Date = DateUtil.getDateFromString(date, pattern)

/**
 * Behaves like parseDate, but any exception becomes null.
 */
fun String.parseAsDate(pattern: String?): Date? = try {
    parseDate(this, pattern)
} catch (e: Exception) {
    null
}

/**
 * Compares day-of-year and year, each read in its own calendar's zone. Null gives false.
 */
fun Calendar.sameDay(a: Calendar?): Boolean = a != null && get(Calendar.DAY_OF_YEAR) == a.get(Calendar.DAY_OF_YEAR) && get(Calendar.YEAR) == a.get(Calendar.YEAR)

fun Calendar.sameMonth(a: Calendar?): Boolean = a != null && get(Calendar.MONTH) == a.get(Calendar.MONTH) && get(Calendar.YEAR) == a.get(Calendar.YEAR)

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { calendar -> calendar.time = this }

fun Date.getStartAndEndOfMonth(): Pair<Date, Date> {
    return getMonthDayRange(this)
}

/**
 * Both ends keep the input's time of day, so they are not midnight bounds. The maximum comes from
 * the input's month, giving 29 for a leap February.
 */
fun getMonthDayRange(day: Date): Pair<Date, Date> {
    val calendar = Calendar.getInstance()
    calendar.time = day
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    val firstDayOfMonth = calendar.time
    calendar.time = day
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val lastDayOfMonth = calendar.time
    return firstDayOfMonth to lastDayOfMonth
}

/**
 * Without a pattern the string must be an ISO-8601 instant. Only its Rome calendar date is set,
 * and the time of day stays the current one; below Android O the calendar holds the instant itself,
 * in Rome time.
 */
fun String.toCalendar(pattern: String? = null): Calendar = Calendar.getInstance().apply date@ {
    if (pattern != null) {
        time = SimpleDateFormat(pattern, hypeLocale).parse(this@toCalendar) ?: Date()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val t = this@toCalendar.toInstant().toLocalDateTime(TimeZone.of("Europe/Rome"))
        set(t.year, t.monthNumber - 1, t.dayOfMonth)        // -1 because Calendar months are zero-based
    } else {
        // The zone is set so that later field reads use Rome time. X accepts either "Z" or a
        // numeric offset.
        timeZone = java.util.TimeZone.getTimeZone("Europe/Rome")
        // Fractions of a second, which this pattern cannot read, are dropped
        time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", hypeLocale).parse(this@toCalendar.replace(Regex("\\.\\d+"), "")) ?: Date()
    }
}

/**
 * The inverse of toPrettyDate. Month names must match hypeLocale or parsing throws.
 */
fun String.getBollettinoDate(): String {
    val sd1 = SimpleDateFormat(PRETTY_DATE_PATTERN, hypeLocale)
    val sd2 = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
    return sd2.format(sd1.parse(this) ?: Date())
}

/**
 * Adds whole days as fixed 24-hour steps, and a negative count goes back. The Long multiply is
 * needed because 30 × 86400000 = 2,592,000,000, which exceeds Int's maximum of 2,147,483,647.
 */
operator fun Date.plus(add: Int) = Date(this.time + (add.toLong() * ONE_DAY_MS))
