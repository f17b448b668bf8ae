/*
 * Mutable reward status holder; every field is nullable and defaults to null.
 */
package it.hype.core.model.vo.reward

data class RewardData(
    var inviting: String? = null,
    var bonusAmount: Int? = null,
    var recharged: Boolean? = null,
    var eligible: Boolean? = null,
)
