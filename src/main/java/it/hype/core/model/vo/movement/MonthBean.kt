/*
 * Gson model for one month of movements, holding month and year labels, nullable income and
 * outcome totals as BigDecimal, start and end as strings, and three movement lists.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Only the two descriptions are non-null in Kotlin, but Gson fills fields by reflection, so a
 * missing key can still leave them null at runtime.
 */
data class MonthBean(


        @SerializedName("monthDescription")
        val monthDescription: String,


        @SerializedName("yearDescription")
        val yearDescription: String,


        @SerializedName("incomeAmount")
        val incomeAmount: BigDecimal?,


        @SerializedName("outcomeAmount")
        val outcomeAmount: BigDecimal?,


        @SerializedName("start")
        val start: String?,


        @SerializedName("end")
        val end: String?,


        @SerializedName("movements")
        val movements: List<MovementElement>?,


        @SerializedName("outcomeMovements")
        val outcomeMovements: List<MovementElement>?,


        @SerializedName("incomeMovements")
        val incomeMovements: List<MovementElement>?
)
