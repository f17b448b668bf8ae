package com.evrovex.sdk.models.wallet

/**
 * Generated equality compares transaction and requestSignature by array reference, and
 * signableData elements inherit the same reference comparison for their arrays.
 */
data class SignableTransaction (

    /**
     * Encoded transaction to sign
     */
    @JvmField val transaction: ByteArray,

    /**
     * Date corresponding to the transaction to sign.
     */
    @JvmField val date: Long,

    /**
     * Request signature to validate the integrity of the transaction
     */
    @JvmField val requestSignature: ByteArray,

    /**
     * Data to sign with related derivation paths.
     */
    @JvmField val signableData: List<SignableData>,

    /**
     * Total fees in Satoshi.
     */
    @JvmField val fees: Long
)
