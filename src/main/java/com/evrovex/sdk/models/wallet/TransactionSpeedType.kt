/*
 * Speed tiers convertible to and from integer ordinals.
 */
package com.evrovex.sdk.models.wallet

enum class TransactionSpeedType {
    UNKNOWN,
    SPEED_ONE,
    SPEED_TWO,
    SPEED_THREE,
    SPEED_FOUR,
    SPEED_FIVE;

    fun toInt(): Int {
        // Yields the plain ordinal, UNKNOWN giving 0 and SPEED_THREE giving 3.
        return (if (ordinal in 1..values().size) this else UNKNOWN).ordinal
    }

    companion object {
        // Ordinals outside the known speeds map to UNKNOWN
        @JvmStatic
        fun initialize(ordinal: Int): TransactionSpeedType {
            val types = values()
            // For example, 3 gives SPEED_THREE, while 6 or -1 gives UNKNOWN.
            return if (ordinal in 1 until types.size) types[ordinal] else UNKNOWN
        }
    }
}
