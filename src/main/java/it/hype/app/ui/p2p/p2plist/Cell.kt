/*
 * Base for sortable list cells, where equality means only that the two objects' hash codes match,
 * here the text's.
 */
package it.hype.app.ui.p2p.p2plist

sealed class Cell(val text: String, var favorite: Boolean = false) : Comparable<Cell> {

    override fun equals(other: Any?): Boolean {
        return other != null && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
