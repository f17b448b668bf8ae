/*
 * Bundles a renewal's title, subtitle and rows; the link and the footer button may be null.
 */
package it.hype.core.model.vo.insurance.auto

import it.hype.core.model.vo.FooterInfo
import it.hype.core.model.vo.Href
import it.hype.core.model.vo.Row

data class RenewalData(
    val title: String,
    val subtitle: String,
    val rows: List<Row>,
    val link: Href?,
    val button: FooterInfo?
)
