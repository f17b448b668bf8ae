/*
 * Three constants, each tied to a string equal to its own name.
 */
package it.hype.core.model.vo.profile

enum class ServiceUrlType(private val value: String) {
    PREMIUM_INSURANCE("PREMIUM_INSURANCE"),
    NEXT_INSURANCE("NEXT_INSURANCE"),
    HELP("HELP");

    companion object {
        /**
         * Searches values() in order; null or unknown strings return null, and matching is
         * case-sensitive, so "help" gives null.
         */
        fun convert(value: String?): ServiceUrlType? = values().find { it.value == value }
    }
}
