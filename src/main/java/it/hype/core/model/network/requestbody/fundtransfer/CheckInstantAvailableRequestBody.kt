/*
 * Requires an amount, held as a Double, together with an IBAN.
 */
package it.hype.core.model.network.requestbody.fundtransfer

data class CheckInstantAvailableRequestBody(
    val amount: Double,
    val iban: String,
)
