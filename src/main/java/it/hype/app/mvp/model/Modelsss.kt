/*
 * Encodes a string as Base64 through the HypeBase64 helper.
 */
package it.hype.app.mvp.model

import it.hype.core.generics.security.HypeBase64

fun String.base64(): String {
    return HypeBase64.encodeToString(this)
}
