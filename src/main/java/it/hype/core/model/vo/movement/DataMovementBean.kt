/*
 * Nullable income and outcome totals between start and end, with month entries, parsed by Gson.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The JSON key "month" fills the property months, and any key absent from the JSON leaves null.
 */
data class DataMovementBean  (
    @SerializedName("incomeAmount") val incomeAmount: BigDecimal?,
    @SerializedName("outcomeAmount")val outcomeAmount: BigDecimal?,
    @SerializedName("start")val start: String?,
    @SerializedName("end")val end: String?,
    @SerializedName("month")val months: List<MonthBean>?
)
