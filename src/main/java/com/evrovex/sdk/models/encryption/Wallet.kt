package com.evrovex.sdk.models.encryption

/**
 * The wallet of the current account
 *
 */
data class Wallet(
    @JvmField val publicKey: String,
    @JvmField val seed: ByteArray,
    @JvmField val mnemonic: String,
    @JvmField val privateKey: String
) {
    companion object {
        /**
         * Returns an empty Wallet object
         *
         * @return an empty Wallet object
         */
        @JvmStatic
        fun empty(): Wallet {
            // Returns a new instance each call, with blank strings and a zero-length seed rather
            // than nulls.
            return Wallet("", ByteArray(0), "", "")
        }
    }
}
