/*
 * Names the top-level insurance categories, each with a capitalised string.
 */
package it.hype.core.model.vo.insurance

enum class InsuranceType(val string: String) {
    VEHICLE("Vehicle"),
    PREMIUM_TRIP("Premium_Trip"),
    NEXT("Next"),
    OTHERS("Others")
}
