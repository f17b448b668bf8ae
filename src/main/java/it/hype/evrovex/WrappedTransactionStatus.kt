/*
 * Maps the SDK's transaction status one to one onto a local enum with the same six constants.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.TransactionStatus

enum class WrappedTransactionStatus {
    UNCONFIRMED,
    PARTIALLY_CONFIRMED,
    CONFIRMED,
    REMOVED,
    ACCELERATED,
    UNKNOWN;

    companion object {
        fun cast(sdk: TransactionStatus): WrappedTransactionStatus {
            // This when has no else branch, so an SDK status constant that is not listed here
            // stops it from compiling until it is mapped.
            return when (sdk) {
                TransactionStatus.UNCONFIRMED -> UNCONFIRMED
                TransactionStatus.PARTIALLY_CONFIRMED -> PARTIALLY_CONFIRMED
                TransactionStatus.CONFIRMED -> CONFIRMED
                TransactionStatus.REMOVED -> REMOVED
                TransactionStatus.ACCELERATED -> ACCELERATED
                TransactionStatus.UNKNOWN -> UNKNOWN
            }
        }
    }
}
