package com.evrovex.sdk.models.wallet

/**
 * All fee estimations
 */
data class AvailableWithdrawalFees (

    /**
     * Transaction absolute fee in Satoshi
     */
    @JvmField val absoluteFees: Long,

    /**
     * Customer transaction amount in Satoshi
     */
    @JvmField val amount: Long,

    /**
     * Estimated fee per byte in the transaction
     */
    @JvmField val feePerByte: Long,

    /**
     * Transaction speed
     */
    @JvmField val transactionSpeed: TransactionSpeed,

    /**
     * List of all the available fee.
     */
    @JvmField val availableFees: List<AvailableFee>
)
