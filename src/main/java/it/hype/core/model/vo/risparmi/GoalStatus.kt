/*
 * Goal states; isGray covers PAUSE and SUSPENDED, and invoke parses names, defaulting to
 * COMPLETED.
 */
package it.hype.core.model.vo.risparmi

enum class GoalStatus {

    ACTIVE,
    PAUSE,
    COMPLETED,
    SUSPENDED;

    val isGray: Boolean
        get() = this == PAUSE || this == SUSPENDED

    companion object {
        /**
         * Case-sensitive, so "active" yields COMPLETED, not ACTIVE.
         */
        operator fun invoke(value: String?) =
            GoalStatus.values().firstOrNull { it.toString() == value } ?: COMPLETED
    }
}
