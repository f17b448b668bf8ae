/*
 * Wraps the JSON "list" array of AmountMonthLoanItemBean entries, which is null when absent.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

data class AmountMonthLoanListBean(
    @SerializedName("list")
    val list: List<AmountMonthLoanItemBean>?= null,
)
