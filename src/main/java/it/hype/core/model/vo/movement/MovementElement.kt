/*
 * Gson model for one movement entry of the kind MonthBean lists, with every field nullable.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The amount is a BigDecimal with a separate income flag, the date stays a raw string, and
 * additionalInfo nests an AdditionalInfoBean.
 */
data class MovementElement(

        @SerializedName("id")
        val id: Long?,


        @SerializedName("title")
        val title: String?,


        @SerializedName("income")
        val income: Boolean?,


        @SerializedName("subType")
        val subType: String?,


        @SerializedName("amount")
        val amount: BigDecimal?,


        @SerializedName("date")
        val date: String?,


        @SerializedName("detailUrl")
        val detailUrl: String?,


        @SerializedName("additionalInfo")
        val additionalInfo: AdditionalInfoBean?
)
