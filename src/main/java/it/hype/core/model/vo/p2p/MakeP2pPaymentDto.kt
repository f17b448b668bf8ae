/*
 * Pairs an accounting id with a number for a payment.
 */
package it.hype.core.model.vo.p2p

data class MakeP2pPaymentDto(val accountingId: String, val number: String)
