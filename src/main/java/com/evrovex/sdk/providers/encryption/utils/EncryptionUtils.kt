/*
 * Base64 helpers around android.util.Base64 with DEFAULT flags, whose encoded output is
 * line-wrapped. The BytesOwner overload encodes the owner's byte array.
 */
package com.evrovex.sdk.providers.encryption.utils

import android.util.Base64
import org.mivolia.domain.BytesOwner

object EncryptionUtils {

    fun fromBase64(input: String?): ByteArray {
        return Base64.decode(input, Base64.DEFAULT)
    }

    fun toBase64(source: ByteArray?): String {
        return Base64.encodeToString(source, Base64.DEFAULT)
    }

    fun toBase64(source: BytesOwner): String {
        return toBase64(source.toByteArray())
    }
}
