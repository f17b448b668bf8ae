/*
 * Wraps a Gson-mapped list of AmountMonthLoanItemBean entries, where entries may be null.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName

data class AmountMonthLoanListBean(

    @SerializedName("list")
    val list: List<AmountMonthLoanItemBean?>? = null
)
