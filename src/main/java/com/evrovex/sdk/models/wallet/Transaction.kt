/*
 * Carries one transaction record: amount, sender and recipient lists, confirmation progress,
 * timing, fee data, status and type.
 */
package com.evrovex.sdk.models.wallet

/**
 * Because recipients, senders and walletRecipients are arrays, the generated equals and hashCode
 * compare them by reference, not by contents.
 */
data class Transaction(
    @JvmField val hash: String,
    @JvmField val amount: Long,
    @JvmField val timestamp: Long,
    @JvmField val recipients: Array<String>,
    @JvmField val status: TransactionStatus,
    @JvmField val isIncoming: Boolean,
    @JvmField val senders: Array<String>,
    @JvmField val fiatAmount: Double,
    @JvmField val height: Int,
    @JvmField val spent: Boolean,
    @JvmField val confirmations: Int,
    @JvmField val fees: Long,
    @JvmField val includedAt: Long,
    @JvmField val confirmedAt: Long,
    @JvmField val type: TransactionType,
    @JvmField val feePerByte: Int,
    @JvmField val parent: String,
    @JvmField val walletRecipients: Array<String>,
    @JvmField val isLocal: Boolean
)
