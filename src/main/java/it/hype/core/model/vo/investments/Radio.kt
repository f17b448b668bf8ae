/*
 * Wraps one nullable string that Gson reads from the "radio" key.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Radio(
    @SerializedName("radio")
    val radio: String? = null,
)
