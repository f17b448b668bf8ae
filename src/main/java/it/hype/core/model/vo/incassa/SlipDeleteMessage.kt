/*
 * Gson-mapped message pairing a msg text with its code.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

class SlipDeleteMessage(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("code")
    val code: String
)
