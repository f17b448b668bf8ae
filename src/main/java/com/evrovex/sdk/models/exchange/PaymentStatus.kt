/*
 * Payment states, with a lookup that turns an integer ordinal into a state.
 */
package com.evrovex.sdk.models.exchange

enum class PaymentStatus {
    UNKNOWN,
    PROCESSING,
    CANCELLED,
    COMPLETED,
    ERROR;

    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): PaymentStatus {
            val values = values()
            // Ordinal 0 and anything outside 1..4, such as 5 or -1, give UNKNOWN, while 3 gives
            // COMPLETED.
            return if (ordinal < 1 || ordinal >= values.size) {
                UNKNOWN
            } else values[ordinal]
        }
    }
}
