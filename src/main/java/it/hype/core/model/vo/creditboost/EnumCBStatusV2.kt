/*
 * Maps a backend status string to a fixed set of states.
 */
package it.hype.core.model.vo.creditboost

enum class EnumCBStatusV2(val status: String) {
    NOT_ABLE(""),
    NEW("NEW"),
    PENDING("PENDING"),
    COMPLETE("COMPLETE"),
    REJECTED("REJECTED"),
    LOCKED("LOCKED");

    companion object {
        /**
         * Exact, case-sensitive match, so null, empty, unknown or lowercase input such as "new"
         * falls back to NOT_ABLE.
         */
        operator fun invoke(status: String?): EnumCBStatusV2 {
            return when (status) {
                "NEW" -> NEW
                "PENDING" -> PENDING
                "COMPLETE" -> COMPLETE
                "REJECTED" -> REJECTED
                "LOCKED" -> LOCKED
                else -> NOT_ABLE
            }
        }
    }

    /**
     * Only NEW and COMPLETE give true.
     */
    fun toAdd(): Boolean =
        this == NEW || this == COMPLETE
}
