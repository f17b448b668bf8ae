/*
 * Gson row for one cashback option, whose value string also serves as its type code.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class CashBackTypeRow(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("iconId")
    val iconId: String
) {
    /**
     * Recomputed on each read: value "CASHBACK-STORE" yields STATO, and unmatched values yield
     * null.
     */
    val type: CashBackType?
        get() = CashBackType(value)
}
