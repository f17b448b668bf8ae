package com.evrovex.sdk.models.exchange

// Payment related data models
data class PaymentCard(@JvmField val cardNumber: String, @JvmField val expiryMonth: String, @JvmField val expiryYear: String, @JvmField val cvv: String)
