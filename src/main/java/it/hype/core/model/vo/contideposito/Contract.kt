/*
 * Groups the contract's document headers and lists, all nullable and mapped by Gson. @Parcelize
 * generates the Parcelable code, which needs every nested type to be Parcelable too.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Contract(
    @SerializedName("downloadHeader")
    val downloadHeader: DownloadHeader?,
    @SerializedName("signHeader")
    val signHeader: SignHeader?,
    @SerializedName("toBeAcceptedDocs")
    val toBeAcceptedDocs: List<ToBeAcceptedDoc>?,
    @SerializedName("toBeFlagged")
    val toBeFlagged: List<ToBeFlagged>?
) : Parcelable
