/*
 * Mirrors an SDK wallet transaction as a data class. The secondary constructor copies every field
 * and converts status and type through their wrapped enums. The nullable cast helper feeds that
 * constructor. Equality and hashing use only the hash, so sets and lookups treat two snapshots of
 * the same transaction as one.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.Transaction

data class WrappedTransaction(
    val hash: String,
    val amount: Long,
    val timestamp: Long,
    val recipients: List<String>,
    val status: WrappedTransactionStatus,
    val isIncoming: Boolean,
    val senders: List<String>,
    val fiatAmount: Double,
    val height: Int,
    val spent: Boolean,
    val confirmations: Int,
    val fees: Long,
    val includedAt: Long,
    val confirmedAt: Long,
    val type: WrappedTransactionType,
    val feePerByte: Int,
    val parent: String,
    val walletRecipients: List<String>,
    val isLocal: Boolean
) {
    companion object {
        /**
         * Null passes straight through as null, so callers can map optional SDK results without
         * checking first.
         */
        fun cast(transaction: Transaction?): WrappedTransaction? {
            transaction?: return null
            return WrappedTransaction(transaction)
        }
    }

    /**
     * Recipients, senders and wallet recipients go through toList, so each one is stored as a
     * read-only List.
     */
    constructor(sdk: Transaction): this(
        hash = sdk.hash,
        amount = sdk.amount,
        timestamp = sdk.timestamp,
        recipients = sdk.recipients.toList(),
        status = WrappedTransactionStatus.cast(sdk.status),
        isIncoming = sdk.isIncoming,
        senders = sdk.senders.toList(),
        fiatAmount = sdk.fiatAmount,
        height = sdk.height,
        spent = sdk.spent,
        confirmations = sdk.confirmations,
        fees = sdk.fees,
        includedAt = sdk.includedAt,
        confirmedAt = sdk.confirmedAt,
        type = WrappedTransactionType.cast(sdk.type),
        feePerByte = sdk.feePerByte,
        parent = sdk.parent,
        walletRecipients = sdk.walletRecipients.toList(),
        isLocal = sdk.isLocal
    )

    // Identity is the transaction hash alone
    override fun equals(other: Any?): Boolean {
        // A transaction whose confirmations or status have changed still equals its older
        // snapshot.
        if (other !is WrappedTransaction) return false
        return this.hash == other.hash
    }

    override fun hashCode(): Int {
        return this.hash.hashCode()
    }
}
