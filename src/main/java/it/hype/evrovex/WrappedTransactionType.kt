/*
 * Maps the SDK's transaction type one to one onto a local enum of five constants, including the
 * CPFP and RBF kinds.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.TransactionType

enum class WrappedTransactionType {
    GENERIC,
    CPFP_CHILD,
    CPFP_PARENT,
    REDEPOSIT,
    RBF;

    companion object {
        fun cast(sdk: TransactionType): WrappedTransactionType {
            // There is no else branch, so every SDK constant must appear here.
            return when (sdk) {
                TransactionType.GENERIC -> GENERIC
                TransactionType.CPFP_CHILD -> CPFP_CHILD
                TransactionType.CPFP_PARENT -> CPFP_PARENT
                TransactionType.REDEPOSIT -> REDEPOSIT
                TransactionType.RBF -> RBF
            }
        }
    }
}
