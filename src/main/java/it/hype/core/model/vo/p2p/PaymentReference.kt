/*
 * Holds an optional payment reference number that Gson maps from the JSON key
 * paymentReferenceNumber.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class PaymentReference(@SerializedName("paymentReferenceNumber") val paymentReferenceNumber: String? = null)
