/*
 * Gson-mapped holder for one optional url, defaulting to null.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName

data class SwitchoRedirectUrl(
    @SerializedName("url")
    val url: String? = null,
)
