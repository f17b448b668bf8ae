package com.evrovex.sdk.models.wallet

/**
 * Constant order is the decoding: initialize(4) gives RBF, and 0 also gives GENERIC.
 */
enum class TransactionType {
    GENERIC,
    CPFP_CHILD,
    CPFP_PARENT,
    REDEPOSIT,
    RBF;

    companion object {
        // Ordinals outside the known types map to GENERIC
        @JvmStatic
        fun initialize(ordinal: Int): TransactionType {
            val types = values()
            return if (ordinal in 1 until types.size) types[ordinal] else GENERIC
        }
    }
}
