/*
 * Holds Gson-parsed title, link text and PDF URL; @Parcelize generates its Parcelable code for
 * Bundle or Intent passing.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ToBeAcceptedDoc(
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("pdfUrl") val pdfUrl: String?,
    @SerializedName("title") val title: String?
) : Parcelable
