/*
 * Holds a bank account's IBAN and its component parts, filled by Gson from JSON keys with the same
 * names. Every field is nullable and defaults to null, so any missing key leaves its field null.
 */
package it.hype.core.model.vo.iban

import com.google.gson.annotations.SerializedName

data class IbanModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("cin")
    val cin: String? = null,
    @SerializedName("europeanCin")
    val europeanCin: String? = null,
    @SerializedName("abi")
    val abi: String? = null,
    @SerializedName("cab")
    val cab: String? = null,
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("iban")
    val iban: String? = null,
    @SerializedName("bic")
    val bic: String? = null
)
