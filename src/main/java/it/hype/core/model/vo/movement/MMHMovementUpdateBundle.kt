/*
 * Maps an optional category, tag list and memo to JSON keys of the same names through Gson.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can build it with any subset of them.
 */
data class MMHMovementUpdateBundle(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("memo")
    val memo: String? = null
)
