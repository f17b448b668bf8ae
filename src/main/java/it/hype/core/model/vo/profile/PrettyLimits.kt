/*
 * Holds limit values for display; limitePerc defaults to 0 when omitted.
 */
package it.hype.core.model.vo.profile

data class PrettyLimits (
    val isPremiumOrNext: Boolean,
    val limiteConto: String,
    val limitePerc: Int = 0,
    val rinnovo: String,
)
