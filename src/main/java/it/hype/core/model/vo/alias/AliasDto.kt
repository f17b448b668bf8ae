/*
 * Gson-mapped record for one alias with its type, contact channel, password, encrypted password
 * and one-time code; every field defaults to null.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class AliasDto(
    @SerializedName("aliasType") var aliasType: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("contactChannel") var contactChannel: String? = null,
    @SerializedName("cryptPassword") var cryptPassword: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("otp") val otp: String? = null,
)
