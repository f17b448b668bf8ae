/*
 * Plain holder whose four optional fields all default to null.
 */
package it.hype.core.model.vo.investments

data class InfoInput(
    val fee: String? = null,
    val limit: Limit? = null,
    val fees: List<Fee>? = null,
    val footer: Footer? = null
)
