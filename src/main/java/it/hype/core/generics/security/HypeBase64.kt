package it.hype.core.generics.security

import android.util.Base64

/**
 * Base64 of a text's UTF-8 bytes, on one line.
 */
object HypeBase64 {

    @JvmStatic
    fun encodeToString(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(base64: String): String = String(Base64.decode(base64, Base64.NO_WRAP), Charsets.UTF_8)
}
