/*
 * Holds card details as nullable strings, read from the JSON keys named by each SerializedName
 * annotation.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class CreditCard(

    @SerializedName("CVV")
    val cVV: String?,

    @SerializedName("expMonth")
    val expMonth: String?,

    @SerializedName("expYear")
    val expYear: String?,

    @SerializedName("number")
    val number: String?
)
