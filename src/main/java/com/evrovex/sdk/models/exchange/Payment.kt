/*
 * Describes one payment with its status, amount, payment method and creation and update times.
 */
package com.evrovex.sdk.models.exchange

data class Payment(@JvmField val paymentId: String, @JvmField val status: PaymentStatus, @JvmField val createdAt: Long, @JvmField val updatedAt: Long, @JvmField val amount: Double, @JvmField val paymentMethodId: String)
