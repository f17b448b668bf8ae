package com.evrovex.sdk.models.exchange

import com.evrovex.sdk.models.wallet.Currency

/**
 * Represents a Evrovex Cash Out request
 *
 */
data class Ask(
    @JvmField val askId: String,
    @JvmField val status: AskStatus,
    /** The amount potential cashout */
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Float,
    /** The currency that should be received */
    @JvmField val currency: Currency,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val fee: Double
)
