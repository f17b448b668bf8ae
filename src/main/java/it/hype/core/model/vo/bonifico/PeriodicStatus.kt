/*
 * Periodic payment states, parsed from their constant names.
 */
package it.hype.core.model.vo.bonifico

enum class PeriodicStatus {
    ACTIVE, SUSPENDED, REVOKED, EXPIRED, INACTIVE, UNKNOWN;

    val isActive: Boolean
        get() = this == ACTIVE

    companion object {
        /**
         * Case-sensitive: "ACTIVE" gives ACTIVE, "active" gives UNKNOWN.
         */
        operator fun invoke(name: String): PeriodicStatus {
            return values().firstOrNull { it.toString() == name } ?: UNKNOWN
        }
    }
}
