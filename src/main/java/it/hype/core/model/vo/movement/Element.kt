/*
 * Holds nullable fields for a movement element, all read-only except date and to, and converts the
 * element into a RowMoreInfo, Row or DetailButton. Each conversion passes the fourteen fields from
 * identifier through row, so description and the fields after it are not carried over.
 */
package it.hype.core.model.vo.movement

import it.hype.core.model.vo.Href

open class Element(
    val identifier: String? = null,
    val list: List<Element>? = null,
    var date: String? = null,
    val icon: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    var to: String? = null,
    val from: String? = null,
    val category: String? = null,
    val message: String? = null,
    val action: Action? = null,
    val color: String? = null,
    val accessories: List<Accessory>? = null,
    val row: IconRow? = null,
    val description: String? = null,
    val left: List<Left>? = null,
    val right: List<Right>? = null,
    val hrefs: List<Href>? = null,
    val foregroundColor: String? = null,
    val value: String? = null,
    val image: ImageBE? = null,
    val footer: List<FooterBanner>? = null,
    val key: String? = null,
    val imageURL: String? = null,
    val note: String? = null
) {
    /**
     * Recomputed on each read from the current identifier, so every access builds a new
     * IdentifierType.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

    fun toRowMoreInfo(): RowMoreInfo {
        // Passes the current values of date and to, and the same list references, so the result
        // shares those lists with this element.
        return RowMoreInfo(
            identifier, list, date, icon, imageUrl, title, to, from, category, message, action, color, accessories, row
        )
    }

    fun toRow(): Row {
        return Row(
            identifier, list, date, icon, imageUrl, title, to, from, category, message, action, color, accessories, row,
        )
    }

    fun toDetailButton(): DetailButton {
        return DetailButton(
            identifier, list, date, icon, imageUrl, title, to, from, category, message, action, color, accessories, row
        )
    }
}
