/*
 * Describes one box offered for investment, with its deposit amounts parsed as exact BigDecimal
 * values.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Most properties have no default, so Gson builds this class without calling its constructor; a
 * missing showBottomSheet key then stays false, which matches its declared default.
 */
data class BoxForInvestment(
    @SerializedName("boxId") val boxId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("currentDeposit") val currentDeposit: BigDecimal?,
    @SerializedName("typology") val typology: String?,
    @SerializedName("periodicity") val periodicity: String?,
    @SerializedName("periodicDeposit") val periodicDeposit: BigDecimal?,
    @SerializedName("status") val status: String?,

    @SerializedName("showBottomSheet") val showBottomSheet: Boolean = false
)
