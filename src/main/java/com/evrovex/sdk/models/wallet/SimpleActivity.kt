/*
 * Immutable summary of one wallet activity; @JvmField lets Java read each property as a plain
 * field.
 */
package com.evrovex.sdk.models.wallet

data class SimpleActivity(
    @JvmField val id: String,
    @JvmField val type: ActivityType,
    @JvmField val status: TransactionStatus,
    @JvmField val timestamp: Long,
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Float,
    @JvmField val spendable: Boolean,
    @JvmField val accelerated: Boolean
)
