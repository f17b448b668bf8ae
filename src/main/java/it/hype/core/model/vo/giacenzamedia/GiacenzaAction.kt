/*
 * Action of a row entry, read by Gson and passed as a Parcelable; content and type may be null.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiacenzaAction(
    @SerializedName("content") val content: String?,
    @SerializedName("type") val type: String?
): Parcelable
