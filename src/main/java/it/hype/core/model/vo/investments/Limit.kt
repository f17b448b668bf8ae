/*
 * Carries an optional amount limit, kept as text, and its error message.
 */
package it.hype.core.model.vo.investments

data class Limit(
    val amountLimit: String? = null,
    val errorText: String? = null
)
