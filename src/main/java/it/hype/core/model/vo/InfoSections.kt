/*
 * A group of rows under a title that defaults to null and may be omitted.
 */
package it.hype.core.model.vo

data class InfoSections(
    val titleRow: String? = null,
    val rows: List<InfoRow>
)
