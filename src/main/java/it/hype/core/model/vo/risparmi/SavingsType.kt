/*
 * Gson-mapped savings category with display texts, icon, disclaimer link and a raw value that
 * getEnumType maps to EnumSavingsType.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null.
 */
data class SavingsType(
    @SerializedName("disclaimerUrl") val disclaimerUrl: String? = null,
    @SerializedName("iconId") val iconId: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
){
    /**
     * Extracts the [EnumSavingsType] matching the [value] of this instance
     */
    fun getEnumType(): EnumSavingsType = EnumSavingsType(value)
}
