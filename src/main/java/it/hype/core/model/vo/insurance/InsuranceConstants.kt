/*
 * Shared string constant used as the main insurance extra key.
 */
package it.hype.core.model.vo.insurance

object InsuranceConstants {
    const val MAIN_INSURANCE_EXTRA: String = "main_insurance_extra"
}
