package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

/**
 * The new name of a linked bank account.
 */
data class RenameBody(
    @SerializedName("name") val name: String
)
