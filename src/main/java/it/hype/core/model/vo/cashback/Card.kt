/*
 * Gson-mapped cashback card, whose raw status string decides whether the card counts as enrolled.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

data class Card(
    @SerializedName("action")
    val action: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerPage?
) {
    /**
     * True only for status "enrolled"; a null or unknown status finds no entry, so it is false.
     */
    fun isEnrolled() = CashBackCardStatus(status)?.isEnabled ?: false
}
