/*
 * Gathers one auto detail as Gson maps it from JSON: the vehicle, optional guarantees, providers,
 * payment frequencies, full and discounted amounts, actions and activation and expiry strings. Its
 * ids and phone number are optional.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the redirect property from the JSON key provider or from its alternate key redirect,
 * and writes it back under provider.
 */
data class AutoDetailBean(
    @SerializedName("quoteId") val quoteId: String? = null,
    @SerializedName("canBeSaved") val canBeSaved: Boolean,
    @SerializedName("guarantees") val guarantees: List<GuaranteeBean>? = null,
    @SerializedName("vehicle") val vehicle: VehicleBean,
    @SerializedName(value = "provider", alternate = ["redirect"]) val redirect: List<ProviderBean>,
    @SerializedName("paymentFrequency") val paymentFrequency: List<String>,
    @SerializedName("request") val request: Request,
    @SerializedName("amount") val amount: Double,
    @SerializedName("amountDiscounted") val amountDiscounted: Double,
    @SerializedName("action") val action: List<ActionBean>,
    @SerializedName("activatedAt") val activatedAt: String,
    @SerializedName("expiredAt") val expiredAt: String,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("saveId") val saveId: String? = null,
    @SerializedName("insuranceId") val insuranceId: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null
)
