/*
 * Gson-mapped response carrying a nullable BankAccount list plus title, header and footer strings.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

data class BankAccountsFromProfile(
    @SerializedName("accounts") val accounts: List<BankAccount>?,
    @SerializedName("footer") val footer: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("title") val title: String?
)
