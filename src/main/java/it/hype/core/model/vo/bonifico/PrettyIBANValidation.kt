/*
 * Holds a single description that defaults to an empty string.
 */
package it.hype.core.model.vo.bonifico

class PrettyIBANValidation(
    val description: String = ""
)
