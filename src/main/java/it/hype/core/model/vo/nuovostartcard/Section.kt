/*
 * One titled, described section; the link defaults to null when omitted.
 */
package it.hype.core.model.vo.nuovostartcard

import it.hype.core.model.vo.Href

data class Section(
    val title: String,
    val description: String,
    val href: Href? = null,
)
