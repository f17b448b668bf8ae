/*
 * Wallet activity kinds, decodable from integer ordinals with an UNKNOWN fallback.
 */
package com.evrovex.sdk.models.wallet

enum class ActivityType {
    UNKNOWN, SELL, BUY, SEND, RECEIVE;

    companion object {

        @JvmStatic fun all(): Array<ActivityType> = values()

        @JvmStatic fun initialize(ordinal: Int): ActivityType {
            val types = values()
            // Ordinal 3 yields SEND; 0, negatives or 5 yield UNKNOWN.
            return if (ordinal in 1 until types.size) types[ordinal] else UNKNOWN
        }
    }
}
