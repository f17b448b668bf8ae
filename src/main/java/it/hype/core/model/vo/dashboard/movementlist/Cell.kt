/*
 * Base for list rows that sort by calendar day, ignoring time of day, then by the subclass type
 * code, then by a subclass tie-break. Two cells are equal when compareTo returns zero, and the
 * hash mixes the day with the type.
 */
package it.hype.core.model.vo.dashboard.movementlist

import java.util.Calendar
import java.util.Locale

abstract class Cell(open var date: Long) : Comparable<Cell> {
    var isFirst = false
    var isLast = false
    abstract val type: Int

    override fun equals(other: Any?): Boolean {
        return other is Cell && this.compareTo(other) == 0
    }

    /**
     * Lexicographic comparison: the second components decide only when the first components are
     * equal.
     */
    private fun comparePair(pv: Pair<Int, Int>, nv: Pair<Int, Int>): Int {
        return pv.first.compareTo(nv.first).let {
            if (it == 0) pv.second.compareTo(nv.second) else it
        }
    }

    // First: year and month as a sortable number, second: day of month
    private fun getPairDate(date: Long): Pair<Int, Int> {
        val calendar: Calendar = Calendar.getInstance(Locale.ITALY)
        calendar.timeInMillis = date
        val month: Int = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)
        // With year*100 + month (0–11), year 5 month 11 gives 511 and year 6 month 0 gives 600, so
        // numeric order matches calendar order.
        return Pair(year * 100 + month, calendar.get(Calendar.DATE))
    }

    override fun hashCode(): Int = 31 * getPairDate(date).hashCode() + type

    override fun compareTo(other: Cell): Int {
        return comparePair(getPairDate(this.date), getPairDate(other.date)).let {
            if (it == 0) {
                this.type.compareTo(other.type).let { typeCompare ->
                    if (typeCompare == 0) {
                        this.customCompareTo(other)
                    } else typeCompare
                }
            } else it
        }
    }

    abstract fun customCompareTo(other: Cell?): Int
}
