/*
 * Holds one Gson-mapped entry pairing a decimal range value with a list of nullable month counts.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.BigInteger

data class AmountMonthLoanItemBean(

    @SerializedName("months")
    val months: List<BigInteger?>? = null,

    @SerializedName("range")
    val range: BigDecimal? = null
)
