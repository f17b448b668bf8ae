/*
 * Wraps the boolean outcome of a payment confirmation as a value object.
 */
package it.hype.core.model.vo.confirmpayment

data class ConfirmPaymentResult(
    val result: Boolean
)
