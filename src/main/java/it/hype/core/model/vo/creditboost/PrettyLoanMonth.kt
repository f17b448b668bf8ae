/*
 * PrettyLoanRow subtype holding two optional text fields and a paid flag that defaults to false.
 */
package it.hype.core.model.vo.creditboost

data class PrettyLoanMonth(
  val month: String? = null,
  val nextInstalment: String? = null,
  val isPaid: Boolean = false
) : PrettyLoanRow()
