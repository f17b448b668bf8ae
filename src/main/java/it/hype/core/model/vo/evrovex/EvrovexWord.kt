/*
 * A word paired with its numeric position in a sequence.
 */
package it.hype.core.model.vo.evrovex

data class EvrovexWord(
    val index: Int,
    val word: String
)
