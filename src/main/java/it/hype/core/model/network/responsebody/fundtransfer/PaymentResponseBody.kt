/*
 * Holds the payment reply: every field is nullable, and both accounting identifiers arrive as
 * Double.
 */
package it.hype.core.model.network.responsebody.fundtransfer

data class PaymentResponseBody(
    val accountingId: Double?,
    val accountingNumber: Double?,
    val cro: String?,                       // Codice Riferimento Operazione
    val icco: String?,
    val id: Int?
)
