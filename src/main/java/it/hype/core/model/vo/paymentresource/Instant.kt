/*
 * Instant transfer section: a title plus its list of pricing entries.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class Instant(
    @SerializedName("title") val title: String,
    @SerializedName("pricing") val pricing: List<Pricing>
)
