/*
 * Pairs a bid identifier with its crypto request for a purchase.
 */
package com.evrovex.sdk.models.exchange.params

import com.evrovex.sdk.models.exchange.BidCryptoRequest

data class PurchaseParams(
    @JvmField val bidId: String,
    @JvmField val cryptoRequest: BidCryptoRequest
)
