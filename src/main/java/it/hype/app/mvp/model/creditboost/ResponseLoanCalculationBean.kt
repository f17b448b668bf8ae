/*
 * Loan calculation result read by Gson, holding the instalment amount, TAEG, TAN and total, all as
 * nullable strings.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

data class ResponseLoanCalculationBean(

        @field:SerializedName("installmentAmount")
        val installmentAmount: String? = null,

        @field:SerializedName("taeg")
        val taeg: String? = null,

        @field:SerializedName("tan")
        val tan: String? = null,

        @field:SerializedName("total")
        val total: String? = null
)
