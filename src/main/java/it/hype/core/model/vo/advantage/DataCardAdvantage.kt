/*
 * Wraps one non-null UpgradeLimitsAdvantages value under the property named data.
 */
package it.hype.core.model.vo.advantage

data class DataCardAdvantage(
    val data: UpgradeLimitsAdvantages,
)
