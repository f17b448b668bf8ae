/*
 * Parcelable Gson model grouping GiacenzaRow entries under an identifier; the identifier and the
 * list may each be null when the JSON omits them.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Stock(
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("list")
    val list: List<GiacenzaRow>?
) : Parcelable
