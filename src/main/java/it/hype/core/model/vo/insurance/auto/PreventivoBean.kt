package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * A vehicle insurance quote as the legacy layer's insurance calls return it: what was asked
 * (request, vehicle), the providers, the price (amount, and amountDiscounted when discounted), the
 * guarantees chosen, and whether it can be paid and is a renewal. Absent keys stay null.
 */
data class PreventivoBean(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("quoteId") val quoteId: String? = null,
    @SerializedName("saveId") val saveId: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("amountDiscounted") val amountDiscounted: Double? = null,
    @SerializedName("request") val request: Request? = null,
    @SerializedName("vehicle") val vehicle: VehicleBean? = null,
    @SerializedName("provider") val provider: List<ProviderBean>? = null,
    @SerializedName("guarantees") val guarantees: List<GuaranteeBean?>? = null,
    @SerializedName("canBePay") val canBePay: Boolean? = null,
    @SerializedName("renewal") val renewal: Boolean? = null
)
