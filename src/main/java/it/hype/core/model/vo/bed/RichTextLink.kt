/*
 * A link with an optional title and target, whose identifier is always RICH_TEXT_LINK.
 */
package it.hype.core.model.vo.bed

data class RichTextLink(
    val title: String?,
    val href: Href?,
) : BEDModel(BEDIdentifierType.RICH_TEXT_LINK)
