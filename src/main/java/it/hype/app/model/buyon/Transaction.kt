/*
 * Models one transaction record that Gson fills from JSON through its SerializedName keys,
 * including the hyphenated net-cashback, and that Parcelize lets Android components pass around;
 * every field is a nullable String defaulting to null, and shopId is private yet still parcelled.
 */
package it.hype.app.model.buyon

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(
    @SerializedName("shop_id")
    private val shopId: String? = null,
    @SerializedName("shop_name")
    val shopName: String? = null,
    @SerializedName("event_id")
    val eventId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("purchase_date")
    val purchaseDate: String? = null,
    @SerializedName("cashback")
    val cashback: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("net-cashback")
    val netCashback: String? = null,
) : Parcelable
