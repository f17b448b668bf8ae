/*
 * Immutable result of creating an ask: satoshi and fiat amounts, expiration, and service and miner
 * fees.
 */
package com.evrovex.sdk.models.exchange

import com.evrovex.sdk.models.wallet.Currency

data class CreatedAsk(
    @JvmField val id: String,
    @JvmField val currency: Currency,
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Double,
    @JvmField val expiration: Long,
    @JvmField val serviceFees: Double,
    @JvmField val minerFee: Long
)
