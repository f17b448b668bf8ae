/*
 * Pairs creditor and debtor IBANs for an instant payment request body.
 */
package it.hype.core.model.network.requestbody

data class PaymentInstantRequestBody (
    val creditorIban: String,
    val debtorIban: String,
)
