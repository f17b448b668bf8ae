/*
 * Gson-mapped transaction entry: amount and date stay raw strings, and income is a nullable flag.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must supply all five.
 */
data class TransactionRow(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("income")
    val income: Boolean?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("date")
    val date: String?
)
