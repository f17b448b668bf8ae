/*
 * Lists insurance subtypes with their wire strings and groups each one under a broader
 * InsuranceType.
 */
package it.hype.core.model.vo.insurance

enum class InsuranceSubType(val subtype: String){
    CAR("car"),
    MOTORCYCLE("motorcycle"),
    VAN("van"),
    NEXT("NEXT"),
    PREMIUM("PREMIUM");

    /**
     * CAR, MOTORCYCLE and VAN all map to VEHICLE, and OTHERS is never returned.
     */
    fun getSuperType(): InsuranceType {
        return when(this){
            CAR -> InsuranceType.VEHICLE
            MOTORCYCLE -> InsuranceType.VEHICLE
            VAN -> InsuranceType.VEHICLE
            NEXT -> InsuranceType.NEXT
            PREMIUM -> InsuranceType.PREMIUM_TRIP
        }
    }

    companion object {
        fun convert(s: String?) : InsuranceSubType {
           // The match is exact and case-sensitive, so "NEXT" gives NEXT, while "next", null or
           // any unknown string falls back to CAR.
           return values().firstOrNull{ it.subtype == s } ?: CAR
        }
    }
}
