/*
 * Builds header titles from a millisecond timestamp, using hypeLocale calendars and DateUtil month
 * names.
 */
@file:JvmName("SectionCellKt")

package it.hype.core.model.vo.dashboard.movementlist

import it.hype.core.generics.DateUtil
import it.hype.core.generics.hypeLocale

import java.util.Calendar

fun Long.getDaySectionCell(): String {
    val calendar = Calendar.getInstance(hypeLocale)
    calendar.timeInMillis = this
    // Gives day of month, month name and full year separated by spaces; for example, day 5 of
    // month index 2 gives "5 ", then getMonthString(2), a space and the year.
    return "${calendar.get(Calendar.DAY_OF_MONTH)} ${DateUtil.getMonthString(calendar.get(Calendar.MONTH))} ${calendar.get(Calendar.YEAR)}"
}

internal fun Long.getMonthSectionTitle(): String {
    val calendarNow = Calendar.getInstance(hypeLocale)
    val currentYear = calendarNow.get(Calendar.YEAR)

    val calendar = Calendar.getInstance(hypeLocale)
    calendar.timeInMillis = this

    var title = DateUtil.getMonthString(calendar.get(Calendar.MONTH))

    val selectedYear = calendar.get(Calendar.YEAR)
    // The year is added only when it differs from the current year, which is read at call time, so
    // the same timestamp can get a different title once the year changes.
    if (selectedYear != currentYear) {
        title += " $selectedYear"
    }

    return title
}
