/*
 * Same nullable totals, start, end and month-list shape as DataMovementBean, mapped through Gson.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only incomeAmount has a null default, so Kotlin callers may omit that argument alone.
 */
data class SearchMovementBean (
    @SerializedName("incomeAmount") val incomeAmount: BigDecimal? = null,
    @SerializedName("outcomeAmount")val outcomeAmount: BigDecimal?,
    @SerializedName("start")val start: String?,
    @SerializedName("end")val end: String?,
    @SerializedName("month")val month: List<MonthBean>?
)
