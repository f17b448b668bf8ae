/*
 * Wraps the ask identifier that a sell operation refers to.
 */
package com.evrovex.sdk.models.exchange.params

data class SellParams(
    @JvmField val askId: String
)
