/*
 * Gson-mapped transfer check data, with the amount as a Double, the date as raw text and an
 * instant-payment flag.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

/**
 * No defaults are declared, so Kotlin callers must pass all six arguments, each of which may be
 * null.
 */
data class CheckOrdinarioBean(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("causal") val causal: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("isInstantPayment") val isInstantPayment: Boolean?,
    @SerializedName("name") val name: String?
)
