/*
 * Describes one alias entry; hasMoreAction defaults to true and type defaults to "E".
 */
package it.hype.app.mvp.model.profile

data class AliasSection(
    val value: String,
    val hasMoreAction: Boolean = true,
    val type: String? = "E"
)
