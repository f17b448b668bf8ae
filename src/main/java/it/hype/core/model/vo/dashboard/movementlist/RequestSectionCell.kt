/*
 * A section-header cell whose identity is its title alone: equals and hashCode use only title, so
 * the date and the out flag never affect equality.
 */
package it.hype.core.model.vo.dashboard.movementlist

class RequestSectionCell(
    date: Long,
    var title: String,
    val out: Boolean = true
) : Cell(date) {

    /**
     * Always returns 0, so this method never orders two cells.
     */
    override fun customCompareTo(other: Cell?): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is RequestSectionCell) {
            false
        } else title == other.title
    }

    override val type = 0

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
