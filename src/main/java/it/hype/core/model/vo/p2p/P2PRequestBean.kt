/*
 * Request body with an optional payment reference and reason, both mapped by Gson field name.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class P2PRequestBean(
    @field:SerializedName("paymentReference") val paymentReference: PaymentReference? = null,
    @field:SerializedName("reason") val reason: String? = null
)
