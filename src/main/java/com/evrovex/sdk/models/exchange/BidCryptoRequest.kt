/*
 * Holds a proof identifier, its raw proof bytes and an expiration.
 */
package com.evrovex.sdk.models.exchange

data class BidCryptoRequest(
    @JvmField val proofId: String,
    @JvmField val cryptoProof: ByteArray,
    @JvmField val expiration: Long
)
