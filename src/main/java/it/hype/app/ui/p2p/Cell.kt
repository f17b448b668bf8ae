package it.hype.app.ui.p2p

/**
 * Equality follows hashCode, so two cells with the same text count as equal.
 */
abstract class Cell(val text: String, var favorite: Boolean = false):Comparable<Cell>{
    override fun equals(other: Any?): Boolean {
        return hashCode() == other?.hashCode()
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

}
