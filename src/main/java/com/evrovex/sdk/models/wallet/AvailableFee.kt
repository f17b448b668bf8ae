package com.evrovex.sdk.models.wallet

/**
 * Nothing here checks that min_time does not exceed max_time or that the Satoshi amounts are
 * non-negative.
 */
data class AvailableFee (

    /**
     * Estimated fee per byte in the transaction
     */
    @JvmField val fee_per_byte: Long,

    /**
     * Fee speed for this estimation
     */
    @JvmField val speed: Long,

    /**
     * Minimal time in seconds estimated for this fee
     */
    @JvmField val min_time: Long,

    /**
     * Maximal time in seconds estimated for this fee
     */
    @JvmField val max_time: Long,

    /**
     * Absolute fee estimated for this amount/address.
     */
    @JvmField val absolute_fee: Long,

    /**
     * Customer transaction amount in Satoshi
     */
    @JvmField val amount: Long
)
