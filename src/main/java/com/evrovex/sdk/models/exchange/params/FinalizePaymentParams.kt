/*
 * Holds the bid id for finalizing a payment; bidId stays mutable.
 */
package com.evrovex.sdk.models.exchange.params

data class FinalizePaymentParams(
    @JvmField var bidId: String
)
