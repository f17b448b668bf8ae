/*
 * Carries a Gson-read quote: guarantees, payment frequencies, id, save flag, providers, vehicle,
 * request and issuing company, all nullable and defaulting to null.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class InsuranceQuoteBean(
    @SerializedName("guarantees")
    val guarantees: MutableList<GuaranteeBean>? = null,
    @SerializedName("paymentFrequency")
    val paymentFrequency: MutableList<String>? = null,
    @SerializedName("quoteId")
    val quoteId: String? = null,
    @SerializedName("canBeSaved")
    val canBeSaved: Boolean? = null,
    @SerializedName(value = "provider", alternate = ["redirect"])
    val redirect: MutableList<ProviderBean>? = null,
    @SerializedName("vehicle")
    val vehicle: VehicleBean? = null,
    @SerializedName("request")
    val request: VehicleBean? = null,
    @SerializedName("issuingCompany")
    val issuingCompany: String? = null
)
