/*
 * Holds one URI that Gson reads from either the "uri" or the "href" key.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

data class MmhWevViewUrl2(
    @SerializedName(value = "uri", alternate = ["href"]) val uri: String?
)
