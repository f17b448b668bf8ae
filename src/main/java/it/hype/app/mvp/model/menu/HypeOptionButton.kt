/*
 * Menu option with an id, title and image number; sorting uses the id only, while equality and
 * hashing use all three fields.
 */
package it.hype.app.mvp.model.menu

open class HypeOptionButton(
        open val id: Int,
        open val title: String,
        open val image: Int
) : Comparable<HypeOptionButton> {
    override fun compareTo(other: HypeOptionButton): Int {
        // Equal ids give 0 even when titles or images differ, so sorted sets keep just one of such
        // options.
        return if (id < other.id) -1 else if (id > other.id) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        return other is HypeOptionButton && id == other.id && title == other.title && image == other.image
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + image
        return result
    }

}
