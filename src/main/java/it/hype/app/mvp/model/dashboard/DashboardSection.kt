/*
 * Base for dashboard rows, ordered by ascending index; equality and hash here use only index, so
 * sections with the same index match unless a subclass supplies its own.
 */
package it.hype.app.mvp.model.dashboard

sealed class DashboardSection(val index: Int):Comparable<DashboardSection> {
    override fun compareTo(other: DashboardSection): Int {
        return index.compareTo(other.index)
    }

    override fun equals(other: Any?): Boolean {
        return if(other != null && other is DashboardSection) {
            index == other.index
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return index.hashCode()
    }
}
