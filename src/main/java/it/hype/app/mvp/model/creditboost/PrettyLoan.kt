/*
 * Loan display data: a progress percentage, nullable text amounts and dates, and an optional list
 * of month rows.
 */
package it.hype.app.mvp.model.creditboost

import java.util.ArrayList

data class PrettyLoan(val percentage: Int = 0, val paidAmount: String? = null, val totalAmount: String? = null, val deadline: String? = null, val remainingAmount: String? = null, val nextInstalment: String? = null, val paidInstalments: String? = null, val months: ArrayList<PrettyLoanMonth>? = null) {

}
