/*
 * Groups consents, info, a minimized splash and rows parsed from JSON; every part is nullable and
 * may be absent.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class DocPreSign (
    @SerializedName("consents") val consents: Consents? = null,
    @SerializedName("info") val info: Info? = null,
    @SerializedName("minimizedSplash") val minimizedSplash: MinimizedSplash? = null,
    @SerializedName("rows") val rows: List<Row>? = null
)
