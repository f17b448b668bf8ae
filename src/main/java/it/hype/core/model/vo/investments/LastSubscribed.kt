/*
 * Holds one record of a subscribed investment product, read from JSON through the Gson key names
 * and covering contract values, profit or loss, status and the owning user.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so the record can travel in an Android Bundle, and every
 * property is nullable.
 */
@Parcelize
data class LastSubscribed(
    @SerializedName("acomeAId") val acomeAId: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("lastContractValue") val lastContractValue: Double?,
    @SerializedName("lastContractValueShares") val lastContractValueShares: Double?,
    @SerializedName("numeroRapporto") val numeroRapporto: Int?,
    @SerializedName("productCategory") val productCategory: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("profitLoss") val profitLoss: Double?,
    @SerializedName("status") val status: String?,
    @SerializedName("userID") val userID: String?,
    @SerializedName("userName") val userName: String?
) : Parcelable
