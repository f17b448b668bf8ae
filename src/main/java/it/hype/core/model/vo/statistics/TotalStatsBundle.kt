/*
 * Holds value, income and outcome as nullable Doubles that all default to null.
 */
package it.hype.core.model.vo.statistics

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading.
 */
@Parcelize
data class TotalStatsBundle(
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("income")
    val income: Double? = null,
    @SerializedName("outcome")
    val outcome: Double? = null,
) : Parcelable
