/*
 * Gson-mapped alias set: nullable primary mail and phone strings plus non-null-typed lists of
 * secondary mail and phone entries.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class AliasesDto(
    @SerializedName("primaryMail") val primaryMail: String? = null,
    @SerializedName("primaryPhone") val primaryPhone: String? = null,
    @SerializedName("secondaryMail") val secondaryMail: List<SecondaryAliasDto>,
    @SerializedName("secondaryPhone") val secondaryPhone: List<SecondaryAliasDto>,
)
