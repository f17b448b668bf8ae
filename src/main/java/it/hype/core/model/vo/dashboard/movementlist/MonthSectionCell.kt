/*
 * Month header row whose title defaults to the month name, with the year added when it is not the
 * current year.
 */
package it.hype.core.model.vo.dashboard.movementlist

import kotlin.jvm.JvmOverloads

class MonthSectionCell @JvmOverloads constructor(
    override var date: Long,
    var title: String? = date.getMonthSectionTitle(),
    var dateS: String? = null,
    var amount: String? = null
) : Cell(date) {
    override val type = 3

    /**
     * Equality and hash depend only on the title, not on the date.
     */
    override fun equals(other: Any?) = other is MonthSectionCell && hashCode() == other.hashCode()

    override fun hashCode() = title.hashCode()

    override fun customCompareTo(other: Cell?) = 0
}
