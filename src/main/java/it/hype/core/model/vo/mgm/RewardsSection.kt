/*
 * Section value with a nullable title and untyped carousel and row lists.
 */
package it.hype.core.model.vo.mgm

data class RewardsSection(
    val carousel: List<Any>? = null,
    val title: String? = null,
    val rows: List<Any>? = null,
)
