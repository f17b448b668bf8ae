package com.evrovex.sdk.models.exchange

/**
 * Analytics are stored as given and are not computed from the price list here.
 */
data class HistoricalPrices(
    // Buy and sell prices, each with the timestamp it was valid at
    @JvmField val prices: List<CurrentPrice>,
    @JvmField val analytics: PriceAnalytics
)
