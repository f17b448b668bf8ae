/*
 * Service URL kinds, each keyed by a string code, with a nullable lookup from code to constant.
 */
package it.hype.app.mvp.model.profile

enum class ServiceUrlType(private val value: String) {
    PREMIUM_INSURANCE("PREMIUM_INSURANCE"),
    NEXT_INSURANCE("NEXT_INSURANCE"),
    HELP("HELP");

    companion object {

        /**
         * Exact, case-sensitive match; null or unknown codes return null.
         */
        fun conver(value: String?): ServiceUrlType? {
            ServiceUrlType.values().forEach {
                if (it.value == value)
                    return it
            }
            return null
        }
    }
}
