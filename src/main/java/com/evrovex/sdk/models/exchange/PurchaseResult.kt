/*
 * Carries the bid identifier produced by a purchase.
 */
package com.evrovex.sdk.models.exchange

data class PurchaseResult(@JvmField val bidId: String)
