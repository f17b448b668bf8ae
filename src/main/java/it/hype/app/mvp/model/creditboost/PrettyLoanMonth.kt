/*
 * One loan month row with instalment text and paid flag.
 */
package it.hype.app.mvp.model.creditboost

data class PrettyLoanMonth(val month: String? = null, val nextInstalment: String? = null, val isPaid: Boolean = false) : PrettyLoanRow()
