/*
 * Gson-mapped, Parcelable header holding a title and a description, either of which may be null.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SignHeader(
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
) : Parcelable
