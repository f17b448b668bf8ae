/*
 * Describes one sell with its method, status, cro and IBAN.
 */
package com.evrovex.sdk.models.exchange

data class Sell(@JvmField val sellId: String, @JvmField val sellMethodId: String, @JvmField val status: SellStatus, @JvmField val cro: String, @JvmField val iban: String)
