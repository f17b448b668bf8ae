package com.evrovex.sdk.models.exchange

enum class BidStatus {
    UNKNOWN, CREATED, PAID, CHARGED, ERROR;

    // Maps a raw ordinal to a status; values out of range give UNKNOWN
    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): BidStatus {
            val values = values()
            // Only 1 to 4 map directly: 2 gives PAID, while 0, 5 or -1 give UNKNOWN.
            return if (ordinal < 1 || ordinal >= values.size) UNKNOWN else values[ordinal]
        }
    }
}
