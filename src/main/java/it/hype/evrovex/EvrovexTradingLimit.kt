/*
 * Holds trading limits copied from the SDK's TradingLimits, with the minimum limit supplied by the
 * caller and both per-type lists converted through EvrovexLimitByType.cast.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.TradingLimits

data class EvrovexTradingLimit(
    val currentLimit: Double,
    val minimumLimit: Double,
    val absoluteLimitByType: ListEvrovexLimits,
    val currentLimitsByType: ListEvrovexLimits
) {
    constructor(limits: TradingLimits, minimumLimit: Double) : this(
        currentLimit = limits.currentLimit,
        minimumLimit = minimumLimit,
        absoluteLimitByType = EvrovexLimitByType.cast(limits.limits),
        currentLimitsByType = EvrovexLimitByType.cast(limits.currentLimitByType)
    )
}
