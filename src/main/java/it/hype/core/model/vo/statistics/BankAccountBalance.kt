/*
 * Gson-mapped balance of one account with a nested Amount. All fields are nullable, and the
 * reference date stays a raw string.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class BankAccountBalance(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("balanceType")
    val balanceType: String?,
    @SerializedName("bankId")
    val bankId: String?,
    @SerializedName("referenceDate")
    val referenceDate: String?
)
