/*
 * Gson model pairing an optional disclaimer page with a nullable list of fund contracts.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

data class FundsListBean(
    @SerializedName("disclaimer") val disclaimer: DisclaimerPage?,
    @SerializedName("contracts") val contracts: List<FundsItemBean>?
)
