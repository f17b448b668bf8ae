/*
 * Holds one Gson-mapped entry that pairs a decimal range with its list of whole-number month
 * counts; both may be null.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.math.BigInteger

data class AmountMonthLoanItemBean(
    @SerializedName("months")
    val months: List<BigInteger>?= null,
    @SerializedName("range")
    val range: BigDecimal?= null,
)
