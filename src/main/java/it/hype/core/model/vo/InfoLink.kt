/*
 * A link's label and target, each empty when the source value is missing.
 */
package it.hype.core.model.vo

data class InfoLink(
    val textLink: String,
    val url: String
)
