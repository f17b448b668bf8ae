/*
 * Gson-mapped periodic payment: amount, IBAN, recurrency, installment count and schedule dates,
 * all held as raw strings except amount and count. The JSON key "reason" fills causal, and the
 * status string is turned into a PeriodicStatus only when enumStatus is read.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class PeriodicElement(
    @SerializedName("id")
    val id: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("name")
    val name: String,

    @SerializedName("reason")
    val causal: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("recurrency")
    val recurrency: String,

    @SerializedName("nextExecutionDate")
    val nextExecutionDate: String,

    @SerializedName("receipt")
    val receipt: String,

    @SerializedName("lastPaymentExecutionDate")
    val lastPaymentExecutionDate: String,

    @SerializedName("lastExecutionDate")
    val lastExecutionDate: String,

    @SerializedName("installmentNumber")
    val installmentNumber: Int,

    @SerializedName("iban")
    val iban: String,

    @SerializedName("creationDate")
    val creationDate: String
) {
    /**
     * Parsed again on every read; any status that does not exactly match a constant name gives
     * UNKNOWN.
     */
    val enumStatus: PeriodicStatus
        get() = PeriodicStatus.invoke(status)
}
