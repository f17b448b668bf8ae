/*
 * Pairs a status with an alias, both decoded by Gson from nested JSON objects.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class ResponseAddingAliasDto(
    @SerializedName("status")
    val status: ResponseActionAliasDto,
    @SerializedName("alias")
    val alias: AliasDto
)
