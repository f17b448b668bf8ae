/*
 * Gson model grouping fund transaction rows into ongoing and completed lists, with a title, an
 * info dialog and a heading for the completed list; every field is nullable.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class FundTransactions(
    @SerializedName("title") val title: String?,
    @SerializedName("infoDialog") val infoDialog: InfoDialog?,
    @SerializedName("listOngoing") val listOngoing: List<TransactionRow>?,
    @SerializedName("listCompletedTitle") val listCompletedTitle: String?,
    @SerializedName("listCompleted") val listCompleted: List<TransactionRow>?
)
