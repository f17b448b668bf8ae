/*
 * One page of movements with paging counters and income and outcome totals.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ListMovements(
    val movements: List<MovementElementV2>,
    val nextPage: Int,
    val currentPage: Int,
    val pageCount: Int,
    @SerializedName("total")
    val totalMovements: Int,
    val totalIncome: BigDecimal,
    val totalOutcome: BigDecimal
)
