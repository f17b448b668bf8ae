/*
 * Holds loan figures as strings rather than BigDecimal, plus a PrettyLoanMonth list; it is neither
 * Parcelable nor Gson-annotated.
 */
package it.hype.core.model.vo.creditboost

import java.util.ArrayList

/**
 * percentage defaults to 0, while every other field defaults to null.
 */
data class PrettyLoan(
    val percentage: Int = 0,
    val paidAmount: String? = null,
    val totalAmount: String? = null,
    val deadline: String? = null,
    val remainingAmount: String? = null,
    val nextInstalment: String? = null,
    val paidInstalments: String? = null,
    val months: ArrayList<PrettyLoanMonth>? = null
)
