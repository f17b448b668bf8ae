/*
 * Account type and user id, with an optional password that may be null.
 */
package it.hype.core.model.vo.evrovex

import com.google.gson.annotations.SerializedName

data class EvrovexUserBean(
    @SerializedName("accountType") val accountType: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("evrovexPassword") val evrovexPassword : String?
)
