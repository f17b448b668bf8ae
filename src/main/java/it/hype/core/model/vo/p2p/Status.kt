/*
 * Holds an optional code and description, null by default, under Gson keys matching their names.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null
)
