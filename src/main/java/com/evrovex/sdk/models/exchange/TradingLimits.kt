/*
 * Holds a current limit value plus two lists of Limit entries.
 */
package com.evrovex.sdk.models.exchange

data class TradingLimits(
    @JvmField val currentLimit: Double,
    @JvmField val limits: List<Limit>,
    @JvmField val currentLimitByType: List<Limit>
)
