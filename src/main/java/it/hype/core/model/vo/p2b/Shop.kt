package it.hype.core.model.vo.p2b

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A merchant that takes payments by code; distance is in metres from the user.
 */
@Parcelize
data class Shop(
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("distance") val distance: Int? = null
) : Parcelable
