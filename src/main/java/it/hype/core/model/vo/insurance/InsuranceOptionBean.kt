/*
 * Purchasable insurance option that Gson fills from JSON. It holds an exact price with its
 * currency string, an id, a period and one boolean flag per covered risk or travel case.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Property names match the JSON keys in camel case, except damage_protection, which fills damage.
 * BigDecimal keeps the price exact with no binary floating-point rounding, and Gson reads it from
 * either a JSON number or a string.
 */
class InsuranceOptionBean(
        @SerializedName("price")
        val price: BigDecimal,
        @SerializedName("id")
        val id: Long,
        @SerializedName("period")
        val period: Int,
        @SerializedName("theft")
        val theft: Boolean,
        @SerializedName("robbery")
        val robbery: Boolean,
        @SerializedName("burglary")
        val burglary: Boolean,
        @SerializedName("damage_protection")
        val damage: Boolean,
        @SerializedName("warranty_extension")
        val warrantyExtension: Boolean,
        @SerializedName("travel_cancellation")
        val travelCancellation: Boolean,
        @SerializedName("travel_interruption")
        val travelInterruption: Boolean,
        @SerializedName("travel_single")
        val travelSingle: Boolean,
        @SerializedName("travel_family")
        val travelFamily: Boolean,
        @SerializedName("plundering")
        val plundering: Boolean,
        @SerializedName("currency")
        val currency: String

)
