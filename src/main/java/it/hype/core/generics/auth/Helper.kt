/*
 * Computes the lowercase hex MD5 digest of a string and rethrows any failure as a
 * RuntimeException.
 */
package it.hype.core.generics.auth

import java.security.MessageDigest

object Helper {
    fun md5(value: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.reset()
            // Kotlin's toByteArray() encodes as UTF-8.
            digest.update(value.toByteArray())
            val messageDigest: ByteArray = digest.digest()
            // Create Hex String
            val hexString = StringBuilder(messageDigest.size shl 1)
            // Each byte becomes two hex digits, high nibble first; for example, 0x0A gives "0a",
            // keeping the leading zero.
            for (aMessageDigest in messageDigest) {
                hexString.append(
                    Character.forDigit((aMessageDigest.toInt() and 0xf0) shr 4, 16)
                )
                hexString.append(
                    Character.forDigit(aMessageDigest.toInt() and 0x0f, 16)
                )
            }
            return hexString.toString()
        } catch (e: Exception) {
            // The original exception is not attached as the cause.
            throw RuntimeException("-999: Catastrophic Failure")
        }
    }
}
