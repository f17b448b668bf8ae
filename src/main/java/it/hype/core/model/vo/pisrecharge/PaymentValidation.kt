/*
 * Holds a payment's numeric id, bank-side id and redirect link; all default to null, so
 * PaymentValidation() builds an empty Parcelable instance.
 */
package it.hype.core.model.vo.pisrecharge

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentValidation(
    @SerializedName("paymentId")
    val paymentId: Int? = null,
    @SerializedName("bankPaymentId")
    val bankPaymentId: String? = null,
    @SerializedName("redirectLink")
    val redirectLink: String? = null
) : Parcelable
