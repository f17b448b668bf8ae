package it.hype.app.ui.p2p

/**
 * Equality follows the text, so two cells with the same text count as equal.
 */
abstract class Cell(val text: String, var favorite: Boolean = false):Comparable<Cell>{
    override fun equals(other: Any?): Boolean {
        return other is Cell && text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

}
