/*
 * Maps a JSON object with file, link, mandatory flag, title, subtitle and type into nullable
 * fields read by Gson; Parcelize lets Android put it in Bundles or Intents.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Fitd(
    @SerializedName("file") val file: String?,
    @SerializedName("fileLink") val fileLink: String?,
    @SerializedName("mandatory") val mandatory: Boolean?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
) : Parcelable
