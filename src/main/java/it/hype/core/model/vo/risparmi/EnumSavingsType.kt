/*
 * Savings types, each carrying several string keys; two companion lookups resolve a type from
 * different keys, and both fall back to GOAL.
 */
package it.hype.core.model.vo.risparmi

enum class EnumSavingsType(val prettyString: String,
                           val requestBodyName: String,
                           val mixPanelValue: String,
                           val disclaimerId: String) {

    PIGGY_BANK("SAVING_STORE", "accumulator",  "accumula","BOX_ACCUMULATE_WELCOME"),
    GOAL("SAVING_TARGET",  "project",  "progetta","BOX_PROJECT_WELCOME"),
    GIMMI5("GIMMI5", "", "", "");

    val isGimmi: Boolean
        get() = this == GIMMI5

    val isGoal: Boolean
        get() = this == GOAL

    val isPiggyBank: Boolean
        get() = this == PIGGY_BANK

    companion object {

        /**
         * Matches prettyString, e.g. "SAVING_STORE" gives PIGGY_BANK; null or unknown values give
         * GOAL, never null.
         */
        operator fun invoke(value: String?) =
            EnumSavingsType.values().firstOrNull { it.prettyString == value } ?: GOAL

        /**
         * Same lookup on requestBodyName, e.g. "project" gives GOAL.
         */
        fun get(value: String?) =
                EnumSavingsType.values().firstOrNull { it.requestBodyName == value }
                        ?: GOAL
    }
}
