/*
 * Flattens either a cashback ContentX or an InfoContent into one view bean; both constructors send
 * sections through sectionsFrom and toInfoRow, and mark each row with whether it came from the
 * cashback constructor.
 */
package it.hype.core.model.vo

import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.cashback.ContentX

data class InfoContentViewBean(
    val sections: List<InfoSections>,
    val description: InfoDescription,
    val links: List<InfoLink>?
){
    private companion object {

        /**
         * A null section list gives an empty list, and a section with null rows gives a section
         * with no rows.
         */
        fun sectionsFrom(
            sections: Iterable<Section>?,
            fromSuper: Boolean
        ): List<InfoSections> = sections
            ?.map { section ->
                InfoSections(
                    titleRow = section.title,
                    rows = section.rows.rowsFrom(fromSuper)
                )
            }
            ?: emptyList()


        fun Iterable<Row>?.rowsFrom(fromSuper: Boolean): List<InfoRow> = this
            ?.map { it.toInfoRow(fromSuper) }
            ?: emptyList()


        /**
         * Image and both colours come from the first left element only; rightInfo and rightIcon
         * take the first right element tagged VALUE or ICON, or null if none.
         */
        fun Row.toInfoRow(fromSuper: Boolean): InfoRow = InfoRow(
            isFromSuper = fromSuper,
            imageUrl = this.left?.firstOrNull()?.imageUrl,
            title = this.title.orEmpty(),
            subtitle = this.description.orEmpty(),
            rightInfo = this.right?.firstOrNull { it.identifier == "VALUE" }?.value,
            rightIcon = this.right?.firstOrNull { it.identifier == "ICON" }?.value,
            foregroundColor = this.left?.firstOrNull()?.foregroundColor?.parseHexColor(),
            backgroundColor = this.left?.firstOrNull()?.backgroundColor?.parseHexColor()
        )

    }

    constructor(superCashBackContent: ContentX) : this(
        sections = sectionsFrom(superCashBackContent.sections, fromSuper = true),
        description = InfoDescription(descrizione = superCashBackContent.description.orEmpty()),
        links = superCashBackContent.hrefs.map { InfoLink(it.title.orEmpty(), it.value.orEmpty()) }

    )

    /**
     * Unlike the cashback constructor, links stays null here when the header or its hrefs are
     * null.
     */
    constructor(infoContent: InfoContent) : this(
        sections = sectionsFrom(infoContent.sections, fromSuper = false),
        description = InfoDescription(descrizione = infoContent.header?.description.orEmpty()),
        links = infoContent.header?.hrefs?.map { InfoLink(it.title.orEmpty(), it.value.orEmpty()) }
    )

}
