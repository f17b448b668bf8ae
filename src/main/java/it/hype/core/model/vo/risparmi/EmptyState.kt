/*
 * Plain holder of a url, title and subtitle, with no logic.
 */
package it.hype.core.model.vo.risparmi

data class EmptyState(
    val url: String,
    val title: String,
    val subtitle: String
)
