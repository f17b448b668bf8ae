package it.hype.app.util

import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Calendar.sameDay(date: Calendar?): Boolean {
    // A null argument gives false. Otherwise day-of-year and year are compared, each read in its
    // own calendar's time zone.
    return if (date == null) false else this[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR] &&
            this[Calendar.YEAR] == date[Calendar.YEAR]
}

fun Calendar.sameMonth(date: Calendar?): Boolean {
    return if (date == null) false else this[Calendar.MONTH] == date[Calendar.MONTH] &&
            this[Calendar.YEAR] == date[Calendar.YEAR]
}

/**
 * The quoted 'Z' in the default pattern is a literal, so no offset is parsed; a pattern ending in it
 * is read in UTC, any other pattern in the formatter's default time zone.
 */
fun String.toCalendar(pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): Calendar {
    val simpleDateFormat = SimpleDateFormat(pattern, hypeLocale)
    if (pattern.endsWith("'Z'")) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val calendar = Calendar.getInstance()
    // A null parse result falls back to the current time.
    calendar.time = simpleDateFormat.parse(this) ?: Date()
    return calendar
}
