/*
 * Gson-mapped single payment whose fields are all declared nullable except transactionFees; its
 * raw status string becomes a PisPaymentStatus on demand.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

/**
 * transactionCurrency and conversionRate are typed Any?, so Gson fills them with whatever JSON
 * shape arrives.
 */
data class SinglePayment(
    @SerializedName("paymentId") val paymentId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("debtor") val debtor: PisAccounter?,
    @SerializedName("creditor") val creditor: PisAccounter?,
    @SerializedName("hasBeenReceivedByBank") val hasBeenReceivedByBank: Boolean?,
    @SerializedName("creditorName") val creditorName: String?,
    @SerializedName("paymentProduct") val paymentProduct: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("targetCurrency") val targetCurrency: String?,
    @SerializedName("transactionCurrency") val transactionCurrency: Any?,
    @SerializedName("conversionRate") val conversionRate: Any?,
    @SerializedName("createdDatetime") val createdDatetime: String?,
    @SerializedName("bankStatus") val bankStatus: String?,
    @SerializedName("bankId") val bankId: Int?,
    @SerializedName("targetAmount") val targetAmount: Double?,
    @SerializedName("bankImgUrl") val bankImgUrl: String?,
    @SerializedName("transactionFees") val transactionFees: TransactionFees
) {
    /**
     * Maps status anew on each call; a null or unrecognised status reads as CANCELLED, so it looks
     * the same as a cancelled payment.
     */
    fun getPisPaymentStatus() = PisPaymentStatus.get(status)
}
