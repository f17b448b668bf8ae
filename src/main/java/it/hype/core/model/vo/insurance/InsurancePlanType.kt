/*
 * Maps each insurance plan to its lowercase string form, held in string.
 */
package it.hype.core.model.vo.insurance

enum class InsurancePlanType (val string: String) {
    PREMIUM("premium"),
    NEXT("next")
}
