/*
 * Gson maps the loan calculator texts from JSON; every field is nullable, so a missing key leaves
 * null.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

data class LoanCalculator(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("footer")
    val footer: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
)
