/*
 * Gson-mapped amount and IBAN, both nullable and defaulting to null.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class BuildingInstantTransferBean(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("iban")
    val iban: String? = null
)
