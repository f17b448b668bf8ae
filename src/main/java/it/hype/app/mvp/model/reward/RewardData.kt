/*
 * Mutable reward details, every field nullable and defaulting to null when omitted.
 */
package it.hype.app.mvp.model.reward

 data class RewardData (
        var inviting : String? = null,
        var bonusAmount: Int? = null,
        var recharged:Boolean? = null,
        var eligible:Boolean? = null
)
