/*
 * Holds one JSON object as a flat set of nullable strings, with each property bound by its
 * SerializedName annotation to the JSON key Gson reads and writes. No value is parsed or checked
 * here, so numbers, flags and dates stay as the raw text the JSON carried. Every property is
 * nullable, so any key missing from the JSON leaves that property null.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "3DS" and "3DSdDescription" start with a digit, which a Kotlin identifier cannot,
 * so they are bound to dS and dSdDescription. Renaming any property stays safe for JSON because
 * the annotation, not the name, fixes the key.
 */
data class Payload(
    @SerializedName("authorizationCodeDescription")
    val authorizationCodeDescription: String?,
    @SerializedName("authorizationErrorCode")
    val authorizationErrorCode: String?,
    @SerializedName("authorizationResult")
    val authorizationResult: String?,
    @SerializedName("cardBIN")
    val cardBIN: String?,
    @SerializedName("checkDigit")
    val checkDigit: String?,
    @SerializedName("checkDigitDescription")
    val checkDigitDescription: String?,
    @SerializedName("commercial")
    val commercial: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("companyCode")
    val companyCode: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("cvv")
    val cvv: String?,
    @SerializedName("cvvDescription")
    val cvvDescription: String?,
    @SerializedName("3DS")
    val dS: String?,
    @SerializedName("3DSdDescription")
    val dSdDescription: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("expiryDateDescription")
    val expiryDateDescription: String?,
    @SerializedName("issuerCountry")
    val issuerCountry: String?,
    @SerializedName("issuerCountryCode:")
    val issuerCountryCode: String?,
    @SerializedName("prepaid")
    val prepaid: String?,
    @SerializedName("productDescription")
    val productDescription: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("tokenExpiryMonth")
    val tokenExpiryMonth: String?,
    @SerializedName("tokenExpiryYear")
    val tokenExpiryYear: String?,
    @SerializedName("transactionResult")
    val transactionResult: String?,
    @SerializedName("transactionType")
    val transactionType: String?
)
