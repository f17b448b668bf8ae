/*
 * Invited-person entry whose dd-MM-yyyy date string drives month grouping: it builds a
 * month-and-year header label and compares its month with other dates.
 */
package it.hype.core.model.vo

import it.hype.core.generics.DateUtil
import it.hype.core.model.util.sameMonth
import it.hype.core.model.util.toCalendar

import java.util.Calendar

data class Invitati(
    val name: String?,
    val status: String?,
    val date: String?,
    var isLast: Boolean = false
) {
    /**
     * Set once at construction, so later status changes are not reflected; null or unknown status
     * falls back to WAITING.
     */
    val statusType: InvitatoStatus = InvitatoStatus.invoke(status)

    fun getPrettyMonth(isFirst: Boolean): InvitedTitleMonth {
        // A null date uses the current month and year; e.g. 15-03-2024 passes zero-based month
        // index 2 and appends " 2024".
        val month = DateUtil.getMonthString(
            (date?.toCalendar("dd-MM-yyyy") ?: Calendar.getInstance()).get(Calendar.MONTH)
        ) + " " + (date?.toCalendar("dd-MM-yyyy") ?: Calendar.getInstance()).get(Calendar.YEAR)
        return InvitedTitleMonth(month, isFirst)
    }

    fun sameMonth(date: String?): Boolean {
        // Returns false when this entry's date is null or parses to null.
        return this.date?.toCalendar("dd-MM-yyyy")
            ?.sameMonth(date?.toCalendar("dd-MM-yyyy")) ?: false
    }

}
