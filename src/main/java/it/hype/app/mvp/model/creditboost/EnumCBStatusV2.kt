/*
 * Credit boost status parsed from server strings, with predicates that decide visibility, presence
 * and whether the entry is added.
 */
package it.hype.app.mvp.model.creditboost

enum class EnumCBStatusV2(val status: String) {
    NOT_ABLE(""),

    NEW("NEW"),

    PENDING("PENDING"),

    COMPLETE("COMPLETE"),

    REJECTED("REJECTED"),

    LOCKED("LOCKED");


    /**
     * NEW is shown only when isServiceActive is exactly true, and null counts as inactive.
     * COMPLETE, REJECTED and PENDING are shown regardless.
     */
    fun cBShowable(isServiceActive: Boolean?): Boolean =
        if (this == NEW && isServiceActive == true) true else (this == COMPLETE || this == REJECTED || this == PENDING)

    fun hasCB(): Boolean = this != REJECTED && this != NOT_ABLE

    fun toAdd(): Boolean =
        this == NEW || this == COMPLETE

    companion object {
        /**
         * Lets EnumCBStatusV2(raw) parse a string. Matching is exact and case-sensitive, and null
         * or any other text gives NOT_ABLE.
         */
        operator fun invoke(status: String?): EnumCBStatusV2 {
            return when(status){
                "LOCKED"-> LOCKED
                "REJECTED"-> REJECTED
                "COMPLETE"-> COMPLETE
                "PENDING"-> PENDING
                "NEW"-> NEW
                else -> NOT_ABLE
            }
        }
    }
}
