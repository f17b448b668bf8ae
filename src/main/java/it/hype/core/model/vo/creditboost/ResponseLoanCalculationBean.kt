/*
 * Gson-mapped loan calculation result; every field is an optional string under the same JSON key,
 * and all default to null, so absent keys stay null.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName

data class ResponseLoanCalculationBean(
  @SerializedName("installmentAmount")
  val installmentAmount: String? = null,
  @SerializedName("taeg")
  val taeg: String? = null,
  @SerializedName("tan")
  val tan: String? = null,
  @SerializedName("total")
  val total: String? = null
)
