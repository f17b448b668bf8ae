/*
 * Gson-mapped payload with income and outcome totals and three movement lists; every field is
 * nullable, so a missing JSON key arrives as null.
 */
package it.hype.core.model.vo.dashboard

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.movement.MovementElement
import java.math.BigDecimal

data class DataRequestBean(
    @SerializedName("incomeAmount")
    val incomeAmount: BigDecimal?,
    @SerializedName("outcomeAmount")
    val outcomeAmount: BigDecimal?,
    @SerializedName("movements")
    val movements: List<MovementElement>?,
    @SerializedName("incomeMovements")
    val incomeMovements: List<MovementElement>?,
    @SerializedName("outcomeMovements")
    val outcomeMovements: List<MovementElement>?,
)
