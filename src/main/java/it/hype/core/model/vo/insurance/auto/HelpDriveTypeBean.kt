/*
 * A key and value pair for a drive type's help.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class HelpDriveTypeBean(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
