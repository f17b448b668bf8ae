/*
 * Deposit states parsed from API strings, with a flag marking three of them as enabled.
 */
package it.hype.core.model.vo.contideposito

enum class DepositStatus {
    IN_PROGRESS,
    ON_VALIDATION,
    INVALIDATED,
    NOT_OPENED,
    TIMEOUT,
    TRANSFER_WAITING,
    TRANSFER_DISPOSED,
    ACTIVE;

    val isEnable: Boolean
        get() = this == ACTIVE || this == TRANSFER_WAITING || this == TRANSFER_DISPOSED

    companion object {
        /**
         * The match is exact and case-sensitive against constant names, so "active" or null
         * returns null while "ACTIVE" returns ACTIVE.
         */
        fun get(status: String?): DepositStatus? {
            values()
                .forEach { if (it.toString() == status) return it }
            return null
        }
    }
}
