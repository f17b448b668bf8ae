/*
 * Wraps a SectionCell. Two wrappers count as equal when their cells' hash codes match, even if the
 * cells themselves differ.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.model.vo.dashboard.movementlist.SectionCell

data class PrettySectionCell(override val cell: SectionCell) : PrettyCell(cell) {
    override fun equals(other: Any?): Boolean {
        return if (other is PrettySectionCell) cell.hashCode() == other.cell.hashCode()
        else super.equals(other)
    }

    override fun hashCode(): Int {
        return cell.hashCode()
    }
}
