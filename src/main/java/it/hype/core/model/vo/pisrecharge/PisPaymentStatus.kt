/*
 * Payment states, each matched by its exact, case-sensitive string value.
 */
package it.hype.core.model.vo.pisrecharge

enum class PisPaymentStatus(val value: String = "") {
    RECEIVED("RECEIVED"),
    PENDING("PENDING"),
    EXECUTED("EXECUTED"),
    REJECTED("REJECTED"),
    CANCELLED("CANCELLED");

    companion object {
        /**
         * Null or unknown values fall back to CANCELLED; for example, "received" gives CANCELLED.
         */
        fun get(value: String?): PisPaymentStatus =
            PisPaymentStatus.values().firstOrNull { it.value == value } ?: CANCELLED
    }
}
