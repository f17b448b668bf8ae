/*
 * Nullable savings settings mapped by Gson and made Parcelable through @Parcelize, which writes
 * only the constructor properties.
 */
package it.hype.core.model.vo.risparmi

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateSavingsData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("periodicity") val periodicity: Periodicity? =null,
    @SerializedName("deposit") val deposit: Double? = null,
    @SerializedName("rounding") val rounding: Boolean? = null,
    @SerializedName("provisionEnd") val provisionEnd: String? = null,
): Parcelable{
    /**
     * Computed on every read from type via EnumSavingsType.get, so it is never written to the
     * Parcel.
     */
    val enumTypology get() = EnumSavingsType.get(type)
}
