package com.evrovex.sdk.models.exchange

/**
 * Describes the status of a Cash Out request:
 * - UNKOWN: Unknown status
 * - PAID: The user has been paid
 * - CHARGED: The user has been charged with a given amount in BTC
 * - CREATED: The request has been created and it's waiting to be paid
 * - ERROR: The request had an error and it could not be completed
 *
 */
enum class AskStatus {

    /**
     * initialize maps integers by position, so reordering these entries changes which status each
     * value decodes to.
     */
    UNKNOWN,
    CREATED,
    PAID,
    CHARGED,
    ERROR;

    companion object {
        @JvmStatic
        fun initialize(ordinal: Int): AskStatus {
            val values = values()
            // Starting at 1 sends 0 to UNKNOWN. Out-of-range values also give UNKNOWN, not an
            // exception: 2 gives PAID, 5 gives UNKNOWN.
            return if (ordinal in 1 until values.size) {
                values[ordinal]
            } else {
                UNKNOWN
            }
        }
    }
}
