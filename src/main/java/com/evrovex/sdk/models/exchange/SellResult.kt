/*
 * Carries the ask identifier produced by a sell.
 */
package com.evrovex.sdk.models.exchange

data class SellResult(@JvmField val askId: String)
