/*
 * Ordinary transfer section, which carries only its list of pricing entries.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class Ordinary(
    @SerializedName("pricing") val pricing: List<Pricing>
)
