/*
 * Describes one periodic transfer as Gson maps it from JSON, keeping amount as a BigDecimal and
 * mapping recurrency to PeriodicTransferType. Dates stay as raw strings, and only documentUrl and
 * lastExecutionDate are declared nullable.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class DettaglioBonificoPeriodico(
        @SerializedName(value = "amount")
        val amount: BigDecimal,
        @SerializedName("causal")
        val causal: String,
        @SerializedName("creationDate")
        val creationDate: String,
        @SerializedName("documentUrl")
        val documentUrl: String?,
        @SerializedName("lastExecutionDate")
        val lastExecutionDate: String?,
        @SerializedName("iban")
        val iban: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("nextExecutionDate")
        val nextExecutionDate: String,
        @SerializedName("nrata")
        val nrata: Int,
        @SerializedName("recurrency")
        val recurrency: PeriodicTransferType,
        @SerializedName("status")
        val status: String
) {
    /**
     * Builds a new PeriodicStatus from the raw status string on each read instead of storing it.
     * Because it has no backing field, it is not part of the JSON that Gson reads or writes.
     */
    val enumStatus : PeriodicStatus
    get() = PeriodicStatus(status)
}
