/*
 * Immutable result of creating a bid: satoshi and fiat amounts, expiration, service fees and
 * WiretransferInfo details.
 */
package com.evrovex.sdk.models.exchange

import com.evrovex.sdk.models.wallet.Currency

data class CreatedBid(
    @JvmField val id: String,
    @JvmField val currency: Currency,
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Double,
    @JvmField val expiration: Long,
    @JvmField val serviceFees: Double,
    @JvmField val wiretransferInfo: WiretransferInfo
)
