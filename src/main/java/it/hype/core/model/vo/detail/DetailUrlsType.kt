/*
 * Maps each detail kind to a relative path string; the companion picks the insurance entry for an
 * InsuranceType.
 */
package it.hype.core.model.vo.detail

import it.hype.core.model.vo.insurance.InsuranceType

enum class DetailUrlsType(val path: String) {
    MOVEMENT("m/detail"),
    CLOUD_MOVEMENT("movements/template/v1/transactions"),
    NEXT("m/detail/next"),
    INSURANCE_AUTO("insurance/vehicle/detail"),
    INSURANCE_PLAN(""),
    BITCOIN("m/detail/bitcoin"),
    INVESTMENT("investment/contract"),
    SAVINGS(""),
    DEPOSIT(""),
    CLOUD_FUTURE("movements/template/v1/transactions/future"),
    GENERIC(""),
    PISRECHARGE("psd2/pis/template/v1/payments/detail");

    companion object {
        /**
         * Only VEHICLE maps to INSURANCE_AUTO; every other insurance type maps to INSURANCE_PLAN.
         */
        fun typeInsurance(type: InsuranceType): DetailUrlsType {
            return when (type) {
                InsuranceType.VEHICLE -> INSURANCE_AUTO
                else -> INSURANCE_PLAN
            }
        }
    }
}
