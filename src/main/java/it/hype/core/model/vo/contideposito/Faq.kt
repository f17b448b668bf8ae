/*
 * Holds one question with its answer, read by Gson and parcelable.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Position has no SerializedName, so Gson matches it by the property name itself.
 */
@Parcelize
data class Faq(
    @SerializedName("question") val question: String = "",
    @SerializedName("answer") val answer: String = "",
    val position: Int = 0
) : Parcelable
