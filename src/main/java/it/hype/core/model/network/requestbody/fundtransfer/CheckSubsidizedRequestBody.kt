/*
 * Requires all four values, with the date passed as a String.
 */
package it.hype.core.model.network.requestbody.fundtransfer

data class CheckSubsidizedRequestBody(
    val amount: Double,
    val date: String,
    val iban: String,
    val reason: String,
)
