/*
 * Gson model pairing an index with a main flag; @Parcelize generates its Parcelable code.
 */
package it.hype.core.model.vo.mmh

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Ranking(
    @SerializedName("index") val index: Int,
    @SerializedName("main") val main: Boolean
) : Parcelable
