/*
 * Holds one investment product's detail as parsed by Gson, and is Parcelable so it can be passed
 * between Android components. Every field is nullable, so any key missing from the JSON is left
 * null.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * productId and productID read two JSON keys that differ only in letter case, so each can be
 * filled on its own; productHistory maps string keys to numbers.
 */
@Parcelize
data class ProductDetail(
    @SerializedName("productId") val productId: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productCategory") val productCategory: String?,
    @SerializedName("productRiskLevel") val productRiskLevel: Int?,
    @SerializedName("productID") val productID: String?,
    @SerializedName("lastShareRate") val lastShareRate: Double?,
    @SerializedName("dailyVariation") val dailyVariation: Double?,
    @SerializedName("productHistory") val productHistory: Map<String, Double>?,
    @SerializedName("riskLabel") val riskLabel: String?,
    @SerializedName("details") val details: List<DetailItem>?,
    @SerializedName("conditions") val conditions: List<ConditionItem>?
) : Parcelable
