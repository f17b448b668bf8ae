/*
 * Carries the identifier of a bid that was paid for.
 */
package com.evrovex.sdk.models.exchange

data class PayForBidResult(@JvmField val bidId: String)
