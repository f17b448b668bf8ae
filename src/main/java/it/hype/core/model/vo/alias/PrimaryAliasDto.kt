/*
 * Gson-mapped flags for whether a password, an encrypted password or device pairing is required,
 * plus a nullable disclaimer URL.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class PrimaryAliasDto(
    @SerializedName("passwordRequired") val passwordRequired: Boolean?,
    @SerializedName("cryptPasswordRequired") val cryptPasswordRequired: Boolean?,
    @SerializedName("pairDeviceRequired") val pairDeviceRequired: Boolean?,
    @SerializedName("disclaimerUrl") val disclaimerUrl: String?,
)
