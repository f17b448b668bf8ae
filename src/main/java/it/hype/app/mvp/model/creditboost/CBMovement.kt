/*
 * Maps one movement from JSON, with a nested CBAdditionalInfo read from the "additionalInfo" key.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

/**
 * Like CBAdditionalInfo it is a plain class without generated equals or copy.
 */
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
    val additionalInfo: CBAdditionalInfo
)
