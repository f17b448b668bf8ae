/*
 * Rating status states, with one boolean check for each state except UNKNOWN.
 */
package it.hype.core.model.vo.investments

enum class EnumRatingStatus {
    NEW, ACTIVE_BOX, CHOOSE_TYPE_WITH_QAR, UPDATE_QAR, UNKNOWN;

    val isNew get() = this == NEW

    val isActive get() = this == ACTIVE_BOX

    val isChooseTypeFound get() = this == CHOOSE_TYPE_WITH_QAR

    val isUpdateQar get() = this == UPDATE_QAR

    companion object {
        /**
         * Matches the raw string exactly and case-sensitively against the state names:
         * "UPDATE_QAR" gives UPDATE_QAR, while null or "update_qar" gives UNKNOWN.
         */
        operator fun invoke(raw: String?) = values().firstOrNull() { it.toString() == raw }
            ?: UNKNOWN
    }
}
