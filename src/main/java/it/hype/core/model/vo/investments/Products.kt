/*
 * Pairs a product's detail with its risk level for Gson parsing and parceling; either may be null.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Products(
    @SerializedName("detail") val detail: ProductDetail?,
    @SerializedName("riskLevel") val riskLevel: RiskLevel?
) : Parcelable
