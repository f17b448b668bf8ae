/*
 * Has no amount field, unlike the other request bodies here; all five fields are nullable and
 * default to null.
 */
package it.hype.core.model.network.requestbody.bollettino

data class PagoPaRequestBody(
    val bankAccount: String? = null,
    val date: String? = null,
    val identifier: String? = null,
    val requestId: String? = null,
    val otp: String? = null
)
