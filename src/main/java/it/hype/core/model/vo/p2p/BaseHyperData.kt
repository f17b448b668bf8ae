/*
 * Wraps one nullable string that Gson reads from the JSON key "hyper".
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class BaseHyperData(
    @SerializedName("hyper")
    val hyper: String?,
)
