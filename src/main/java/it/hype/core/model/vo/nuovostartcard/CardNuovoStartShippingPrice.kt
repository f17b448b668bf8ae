/*
 * Gson-mapped, parcelable shipping price whose amount is kept as text.
 */
package it.hype.core.model.vo.nuovostartcard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardNuovoStartShippingPrice(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("currency")
    val currency: Currency? = null,
) : Parcelable {
    /**
     * Exact text match, so "0.00" or null counts as non-zero.
     */
    fun isZero() = value == "0"
}
