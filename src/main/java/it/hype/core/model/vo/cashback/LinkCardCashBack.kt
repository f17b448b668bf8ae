/*
 * Wraps one Gson-mapped boolean read from the JSON key enable.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class LinkCardCashBack(
    @SerializedName("enable") val enable: Boolean,
)
