/*
 * A menu option button that sorts by numeric id.
 */
package it.hype.core.model.vo.menu

data class HypeOptionButton(
    val id: Int,
    val title: String,
    val image: Int,
    val variant: Boolean = false
) : Comparable<HypeOptionButton> {
    /**
     * Ordering looks only at id, so two buttons with the same id compare as 0 even when title,
     * image or variant differ and equals is false.
     */
    override fun compareTo(other: HypeOptionButton) = when {
        id < other.id -> -1
        id > other.id -> 1
        else -> 0
    }
}
