/*
 * Mirrors the SDK's payment statuses one-to-one in the app's own enum.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.PaymentStatus

enum class EvrovexPaymentStatus {
    PROCESSING,
    CANCELLED,
    COMPLETED,
    ERROR,
    UNKNOWN,
    ;

    companion object {
        /**
         * With no else branch, this when must name every SDK status to compile.
         */
        fun cast(sdk: PaymentStatus): EvrovexPaymentStatus = when (sdk) {
            PaymentStatus.PROCESSING -> PROCESSING
            PaymentStatus.CANCELLED -> CANCELLED
            PaymentStatus.COMPLETED -> COMPLETED
            PaymentStatus.ERROR -> ERROR
            PaymentStatus.UNKNOWN -> UNKNOWN
        }
    }
}
