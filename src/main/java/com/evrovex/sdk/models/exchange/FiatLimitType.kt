package com.evrovex.sdk.models.exchange

enum class FiatLimitType {
    UNKNOWN, MONTHLY, DAILY, YEARLY;

    // Maps a raw ordinal to a limit type; values out of range give UNKNOWN
    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): FiatLimitType {
            val values = values()
            // Declaration order is the mapping, so 1 is MONTHLY and 3 is YEARLY.
            return if (ordinal < 1 || ordinal >= values.size) UNKNOWN else values[ordinal]
        }
    }
}
