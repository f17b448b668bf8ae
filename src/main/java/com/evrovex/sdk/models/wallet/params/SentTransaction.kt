/*
 * Pairs the fees charged for a sent transaction with its activity id.
 */
package com.evrovex.sdk.models.wallet.params

data class SentTransaction(
    @JvmField val fees: Long,
    @JvmField val activityId: String
)
