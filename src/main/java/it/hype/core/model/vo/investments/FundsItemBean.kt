/*
 * Gson model of one fund contract row; computed getters turn the raw status string and the
 * nullable paused flag into typed values.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class FundsItemBean(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("recurrent") val recurrent: Boolean?,
    @SerializedName("recurrentType") val recurrentType: String?,
    @SerializedName("recurrentAmount") val recurrentAmount: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("paused") val paused: Boolean?,
    @SerializedName("showDetail") val showDetail: Boolean?,
    @SerializedName("detailUrl") val detailUrl: String?,
    @SerializedName("typeOfFund") val typeOfFund: String?,
    @SerializedName("icon") val icon: String?,
) {
    /**
     * Recomputed on every access; statuses other than ACTIVE or ACTIVE_NO_BALANCE become UNKNOWN.
     */
    val enumFundStatus get() = FundStatus.get(status)
    /**
     * A null paused counts as not paused.
     */
    val isPaused get() = paused == true
}
