/*
 * Buy and sell prices together with the timestamp they apply to.
 */
package com.evrovex.sdk.models.exchange

data class CurrentPrice(
    @JvmField val buyPrice: Double,
    @JvmField val sellPrice: Double,
    @JvmField val timestamp: Long
)
