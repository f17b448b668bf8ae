/*
 * Outcome of an action on a tax code: defaults are an empty code, false flags, and -1 for listSize
 * and index.
 */
package it.hype.core.model.vo.bonifico

data class InfoFruitoreActionResult(
    val taxCode: String = "",
    val maxReached: Boolean = false,
    val listSize: Int = -1,
    val index: Int = -1,
    val hasError: Boolean = false
)
