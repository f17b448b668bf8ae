/*
 * Price trend directions, with a lookup that turns an integer ordinal into a trend.
 */
package com.evrovex.sdk.models.exchange

enum class PriceTrend {
    UNKNOWN,
    RISING,
    FALLING,
    STAGNANT;

    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): PriceTrend {
            val values = values()
            // Ordinals outside 1..3 give UNKNOWN, while 2 gives FALLING.
            return if (ordinal < 1 || ordinal >= values.size) {
                UNKNOWN
            } else values[ordinal]
        }
    }
}
