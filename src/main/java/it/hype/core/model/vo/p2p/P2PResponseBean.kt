/*
 * Response with an optional payment reference and status.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class P2PResponseBean(
        @field:SerializedName("paymentReference") val paymentReference: PaymentReference? = null,
        @field:SerializedName("status") val status: Status? = null,
        @Expose(deserialize = false, serialize = false) var sended: Boolean = true
)
