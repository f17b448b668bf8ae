/*
 * Maps a remote status string to a fund state, with UNKNOWN as the fallback.
 */
package it.hype.core.model.vo.investments

enum class FundStatus(val remoteValue: String = "") {
    ACTIVE("ACTIVE"),
    ACTIVE_NO_BALANCE("ACTIVE_NO_BALANCE"),
    UNKNOWN;

    val noBalance get() = this == ACTIVE_NO_BALANCE
    val isActive get() = this == ACTIVE

    companion object {
        /**
         * Null or unmatched strings yield UNKNOWN.
         */
        fun get(value: String?) = values().firstOrNull { it.remoteValue == value } ?: UNKNOWN
    }
}
