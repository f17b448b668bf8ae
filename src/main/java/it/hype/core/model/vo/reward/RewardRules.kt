/*
 * Carries reward rules as mutable fields; each is nullable and defaults to null, so any subset may
 * be set.
 */
package it.hype.core.model.vo.reward

/**
 * Generated equals and hashCode compare every field, including both List<Any> lists by their
 * contents.
 */
data class RewardRules(
    var title: String? = null,
    var description: String? = null,
    var inviteUrl: String? = null,
    var active: Boolean? = null,
    var id: Int? = null,
    var validUntil: String? = null,
    var friendsTarget: Int? = null,
    var rewardAmount: Int? = null,
    var rewardType: String? = null,
    var rewardAchievedAmount: Int? = null,
    var rewardAchievedDescription: String? = null,
    var currentRewardHypers: List<Any>? = null,
    var hypers: List<Any>? = null,
    var rulesUrl: String? = null,
)
