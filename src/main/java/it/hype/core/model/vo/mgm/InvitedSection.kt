/*
 * Section value holding untyped carousel and row lists, a title, footer text and Href links.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.Href

data class InvitedSection(
    val carousel: List<Any>? = null,
    val title: String? = null,
    val rows: List<Any>? = null,
    val footer: String? = null,
    val href: List<Href>? = null,
)
