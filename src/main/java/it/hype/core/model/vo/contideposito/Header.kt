/*
 * Pairs a title and description read by Gson, made parcelable by Parcelize for Android Bundles.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Header(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable
