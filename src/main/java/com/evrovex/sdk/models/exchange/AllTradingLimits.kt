/*
 * Bundles the buy and sell TradingLimits with the minimum amount allowed for each side.
 */
package com.evrovex.sdk.models.exchange

data class AllTradingLimits(
    @JvmField val buyLimits: TradingLimits,
    @JvmField val sellLimits: TradingLimits,
    @JvmField val minimumBuyAmount: Double,
    @JvmField val minimumSellAmount: Double
)
