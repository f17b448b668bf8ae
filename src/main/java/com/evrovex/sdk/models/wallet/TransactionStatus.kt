/*
 * Transaction confirmation states decoded from integer ordinals.
 */
package com.evrovex.sdk.models.wallet

enum class TransactionStatus {
    UNKNOWN,
    UNCONFIRMED,
    PARTIALLY_CONFIRMED,
    CONFIRMED,
    REMOVED,
    ACCELERATED;

    companion object {
        // Ordinals outside the known statuses map to UNKNOWN
        @JvmStatic
        fun initialize(ordinal: Int): TransactionStatus {
            val types = values()
            // Ordinal 0 needs no lookup because UNKNOWN sits there; 3 gives CONFIRMED, while 6 or
            // -1 gives UNKNOWN.
            return if (ordinal in 1 until types.size) types[ordinal] else UNKNOWN
        }
    }
}
