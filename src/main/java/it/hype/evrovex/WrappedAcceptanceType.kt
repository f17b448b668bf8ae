/*
 * Defines the app's acceptance types and converts them to and from the SDK enum and plain strings.
 * cast and uncast are one-to-one mappings between the two enums. init falls back to UNKNOWN for
 * any text it does not recognise.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.user.AcceptanceType

enum class WrappedAcceptanceType {

    APP_IMPROVEMENT,
    CLIENT_SUPPORT,
    UNKNOWN;

    companion object {

        /**
         * The when expression is exhaustive over the SDK enum, so a new SDK constant stops
         * compilation until it is mapped here.
         */
        fun cast(sdkType: AcceptanceType): WrappedAcceptanceType {
            return when (sdkType) {
                AcceptanceType.APP_IMPROVEMENT -> APP_IMPROVEMENT
                AcceptanceType.CLIENT_SUPPORT -> CLIENT_SUPPORT
                AcceptanceType.UNKNOWN -> UNKNOWN
            }
        }

        /**
         * Matching is exact and case-sensitive, so "client_support" gives UNKNOWN. "UNKNOWN" also
         * lands in the else branch.
         */
        fun init(value: String): WrappedAcceptanceType {
            return when (value) {
                "APP_IMPROVEMENT" -> APP_IMPROVEMENT
                "CLIENT_SUPPORT" -> CLIENT_SUPPORT
                else -> UNKNOWN
            }
        }

        fun uncast(sdkType: WrappedAcceptanceType): AcceptanceType {
            return when (sdkType) {
                APP_IMPROVEMENT -> AcceptanceType.APP_IMPROVEMENT
                CLIENT_SUPPORT -> AcceptanceType.CLIENT_SUPPORT
                UNKNOWN -> AcceptanceType.UNKNOWN
            }
        }
    }

    /**
     * Returns the constant's name, so init(x.toString()) gives back x for every constant.
     */
    override fun toString(): String {
        return when(this) {
            APP_IMPROVEMENT -> "APP_IMPROVEMENT"
            CLIENT_SUPPORT -> "CLIENT_SUPPORT"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
