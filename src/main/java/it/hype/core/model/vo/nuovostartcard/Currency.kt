/*
 * Holds a currency's name, symbol and code from JSON, all optional, and is Parcelable so it can
 * pass through Android bundles.
 */
package it.hype.core.model.vo.nuovostartcard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Currency(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("code")
    val code: String? = null
) : Parcelable
