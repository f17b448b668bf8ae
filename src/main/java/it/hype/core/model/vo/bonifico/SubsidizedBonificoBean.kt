/*
 * Gson reads and writes this transfer bean under the annotated keys; each field is nullable and
 * defaults to null.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class SubsidizedBonificoBean(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("causal")
    val causal: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("iban")
    val iban: String? = null,
    @SerializedName("subsidizedId")
    val subsidizedId: String? = null
)
