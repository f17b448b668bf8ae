/*
 * Optional display fields, null by default; the picture comes as Base64 or a URI.
 */
package it.hype.core.model.vo.bollettini

data class PrettyUserData(
    val name: String? = null,
    val nickname: String? = null,
    val address: String? = null,
    val imgBase64: String? = null,
    val imageUri: String? = null
)
