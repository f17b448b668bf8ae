package com.evrovex.sdk.models.wallet

/**
 * Generated equals and hashCode compare path and dataToSign by array reference, not by contents.
 */
data class SignableData(
    /**
     * BIP32 HD private key derivation path
     */
    @JvmField val path: IntArray,

    /**
     * Bytes to sign
     */
    @JvmField val dataToSign: ByteArray
)
