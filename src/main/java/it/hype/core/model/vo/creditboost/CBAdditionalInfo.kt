/*
 * Carries Gson-mapped instalment details: current and maximum instalment counts, next and end
 * dates kept as raw strings, and an IBAN.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName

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
