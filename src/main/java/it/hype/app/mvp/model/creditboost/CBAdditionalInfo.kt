/*
 * Holds Gson-mapped instalment details: current and maximum instalment counts, next and end dates,
 * and an iban string.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so it has no generated equals, hashCode or copy.
 */
class CBAdditionalInfo(
    @SerializedName("nInstalment")
    val nInstalment: Int,
    @SerializedName("nMaxInstalment")
    val nMaxInstalment: Int,
    @SerializedName("nextInstalmentDate")
    val nextInstalmentDate: String,
    @SerializedName("endInstalmentDate")
    val endInstalmentDate: String,
    @SerializedName("iban")
    val iban: String
)
