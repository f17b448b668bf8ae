/*
 * Wraps the fund transfer block found under the payload's data key.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("fundTransfer") val fundTransfer: FundTransfer
)
