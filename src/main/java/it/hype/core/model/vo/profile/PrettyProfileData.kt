/*
 * Holds profile display data; both image fields are optional and default to null.
 */
package it.hype.core.model.vo.profile

data class PrettyProfileData (
    val userName: String,
    val iban: String,
    val imgBase64: String? = null,
    val profilePicUri: String? = null
)
