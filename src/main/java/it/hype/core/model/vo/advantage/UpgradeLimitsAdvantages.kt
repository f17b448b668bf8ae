/*
 * Wraps a non-null list of Card values, which may still be empty.
 */
package it.hype.core.model.vo.advantage

data class UpgradeLimitsAdvantages(
    val cards: List<Card>
)
