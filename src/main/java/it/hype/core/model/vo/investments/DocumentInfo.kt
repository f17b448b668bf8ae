/*
 * A titled list of document rows, read by Gson and made Parcelable so it can go into a Bundle.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentInfo (
    @SerializedName("title") val title: String?,
    @SerializedName("documentRows") val documentRows: List<DocumentRow>?
): Parcelable
