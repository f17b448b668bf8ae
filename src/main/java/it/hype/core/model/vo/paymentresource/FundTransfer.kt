/*
 * Groups the ordinary, instant, recurrent and subsidized transfer sections that Gson reads from
 * the matching JSON keys.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class FundTransfer(
    @SerializedName("ordinary") val ordinary: Ordinary,
    @SerializedName("instant") val instant: Instant,
    @SerializedName("recurrent") val recurrent: Recurrent,
    @SerializedName("subsidized") val subsidized: Subsidized
)
