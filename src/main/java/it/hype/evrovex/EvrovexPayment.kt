/*
 * Mirrors the SDK's exchange Payment as an app-side value, keeping timestamps and amount in the
 * SDK's own types and carrying the status as the app's enum.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.Payment

data class EvrovexPayment(
    val paymentId: String,
    val status: EvrovexPaymentStatus,
    val createdAt: Long,
    val updatedAt: Long,
    val amount: Double,
    val paymentMethodId: String,
) {
    companion object {
        /**
         * Returns null when payment is null; otherwise copies each field, mapping status through
         * EvrovexPaymentStatus.cast.
         */
        fun cast(payment: Payment?) = payment?.let {
            // Named arguments keep each SDK field on its matching property, since paymentId and
            // paymentMethodId share a type and could be swapped by position.
            EvrovexPayment(
                paymentId = it.paymentId,
                status = EvrovexPaymentStatus.cast(it.status),
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                amount = it.amount,
                paymentMethodId = it.paymentMethodId,
            )
        }
    }
}
