/*
 * Gson-mapped body pairing an amount and gross yearly rate with line, term and interest-transfer
 * details.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable but have no defaults, so callers must pass each one.
 */
data class StartBody(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("grossYearlyRate") val grossYearlyRate: Double?,
    @SerializedName("lineCode") val lineCode: String?,
    @SerializedName("lineDescription") val lineDescription: String?,
    @SerializedName("months") val months: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("interestTransferType") val interestTransferType: String?
)
