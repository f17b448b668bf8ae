/*
 * Parcelable Gson model pairing a piece of content text with a link; either may be null.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Header(
    @SerializedName("content")
    val content: String?,
    @SerializedName("link")
    val link: String?
) : Parcelable
