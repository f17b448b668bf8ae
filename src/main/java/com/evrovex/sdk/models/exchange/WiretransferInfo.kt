/*
 * Groups holder, iban and reason text for a wire transfer.
 */
package com.evrovex.sdk.models.exchange

data class WiretransferInfo(
    val holder: String,
    val iban: String,
    val reason: String
)
