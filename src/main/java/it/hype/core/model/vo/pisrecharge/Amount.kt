/*
 * Nullable value and currency pair, parsed by Gson and made Parcelable through @Parcelize.
 */
package it.hype.core.model.vo.pisrecharge

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Amount(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("currency")
    val currency: String?
) : Parcelable
