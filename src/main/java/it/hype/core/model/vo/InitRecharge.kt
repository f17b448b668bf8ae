/*
 * Gson-mapped recharge body holding a nullable amount and description.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class InitRecharge(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("description")
    val description: String?,
)
