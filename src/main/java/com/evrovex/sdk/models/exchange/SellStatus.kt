/*
 * Sell states, with a lookup that turns an integer ordinal into a state.
 */
package com.evrovex.sdk.models.exchange

enum class SellStatus {
    UNKNOWN,
    INITIALIZED,
    SETTLED;

    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): SellStatus {
            val values = values()
            // Only 1 and 2 map to real states, so 0, 3 or more give UNKNOWN.
            return if (ordinal < 1 || ordinal >= values.size) {
                UNKNOWN
            } else values[ordinal]
        }
    }
}
