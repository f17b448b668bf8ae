/*
 * Pairs a price trend with its change in fiat and in percent.
 */
package com.evrovex.sdk.models.exchange

data class PriceAnalytics(@JvmField val trend: PriceTrend, @JvmField val deltaFiat: Double, @JvmField val deltaPercentage: Double) {

    companion object {
        @JvmStatic
        fun empty(): PriceAnalytics {
            // Placeholder value with an unknown trend and zero change.
            return PriceAnalytics(PriceTrend.UNKNOWN, 0.0, 0.0)
        }
    }
}
