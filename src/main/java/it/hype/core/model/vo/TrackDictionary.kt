/*
 * Holds three Gson-mapped tracking values that can be passed as a Parcelable and flattened into a
 * string map.
 */
package it.hype.core.model.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackDictionary(
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("prodotto")
    val prodotto: String? = null,
    @SerializedName("PSD2")
    val PSD2: Boolean? = null
) : Parcelable {

    /**
     * A null provider or prodotto becomes an empty string, while a null PSD2 becomes the text
     * "null" through toString.
     */
    fun toMap() = mutableMapOf(
        "provider" to (provider ?: ""),
        "prodotto" to (prodotto ?: ""),
        "PSD2" to (PSD2.toString()),
    )
}
