/*
 * One document entry with a title, icon and link, read from JSON by Gson and made Parcelable
 * through Parcelize.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentRow (
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("link") val link: String?
) : Parcelable
