/*
 * Carries one bid's data in read-only fields, in the same shape as Ask but with a BidStatus and an
 * added paymentId.
 */
package com.evrovex.sdk.models.exchange

import com.evrovex.sdk.models.wallet.Currency

data class Bid(
    @JvmField val bidId: String,
    @JvmField val status: BidStatus,
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Float,
    @JvmField val currency: Currency,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val paymentId: String,
    @JvmField val fee: Double
)
