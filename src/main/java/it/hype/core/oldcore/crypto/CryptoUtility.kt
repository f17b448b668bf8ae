package it.hype.core.oldcore.crypto

/**
 * Hex text of keys as the key store and the RSA helper keep them: two lower-case digits a byte.
 */
object CryptoUtility {

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /**
     * Null or empty text gives an empty array.
     */
    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray =
        ByteArray((hex?.length ?: 0) / 2) { i -> hex!!.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
}
