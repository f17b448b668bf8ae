/*
 * Day header row, titled with the formatted day by default.
 */
package it.hype.core.model.vo.dashboard.movementlist

class SectionCell(override var date: Long, val title: String? = null) : Cell(date) {
    override val type = 0

    constructor(date: Long) : this(date, date.getDaySectionCell())

    override fun equals(other: Any?): Boolean = other is SectionCell && hashCode() == other.hashCode()

    override fun hashCode(): Int = title?.hashCode() ?: 0

    /**
     * Always 1, so on the same day it sorts after a MovementCell, whose compare against it yields
     * -1.
     */
    override fun customCompareTo(other: Cell?): Int = 1
}
