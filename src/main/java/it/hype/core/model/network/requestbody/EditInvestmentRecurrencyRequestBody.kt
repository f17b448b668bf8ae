/*
 * Carries recurrence, amount and contract id for an investment recurrence edit request.
 */
package it.hype.core.model.network.requestbody

data class EditInvestmentRecurrencyRequestBody(
    val recurrency: String,
    val amount: Double,
    val contractId: String
)
