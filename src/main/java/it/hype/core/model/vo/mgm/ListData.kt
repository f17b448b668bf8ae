/*
 * Wraps a single optional title string that defaults to null.
 */
package it.hype.core.model.vo.mgm

data class ListData(
    val title: String? = null,
)
