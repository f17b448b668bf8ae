/*
 * Holds one condition row read from JSON by Gson, with a nullable title, subtitle, value and info;
 * @Parcelize lets it travel in a Bundle.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConditionItem(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("info") val info: String?
) : Parcelable
