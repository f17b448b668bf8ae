/*
 * Holds one Gson-mapped movement: id, title, income flag, subtype, float amount, date string and
 * nested CBAdditionalInfo instalment details; only title is declared nullable.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName

class CBMovement(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("income")
    val income: Boolean,

    @SerializedName("subType")
    val subType: String,

    @SerializedName("amount")
    val amount: Float,

    @SerializedName("date")
    val date: String,

    @SerializedName("additionalInfo")
    val additionalInfo: CBAdditionalInfo,
)
