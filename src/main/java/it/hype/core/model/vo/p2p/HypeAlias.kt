/*
 * Maps the JSON keys alias and userGroup to nullable strings that both default to null.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class HypeAlias(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("userGroup")
    val userGroup: String? = null
)
