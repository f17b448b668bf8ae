/*
 * Maps each account type to two string codes, an eMoneyType and a prettyType, and adds
 * equality-check helpers. The companion get turns either code back into a constant.
 */
package it.hype.core.oldcore

enum class EnumAccountType(val eMoneyType: String, val prettyType: String) {
    START("EM_BASE", "START"),
    PLUS("EM_EVOLUTO", "PLUS"),
    NEXT("EM_NEXT", "NEXT"),
    PREMIUM("EM_PREMIUM", "PREMIUM"),
    HYPE("EM_HYPE", "HYPE"),
    HYPE_MINORI("EM_HYPE_MINORI", "HYPEMINORI");

    fun isHype(): Boolean {
        return this == HYPE
    }

    fun isHypeMinori(): Boolean {
        return this == HYPE_MINORI
    }

    fun isNext(): Boolean {
        return this == NEXT
    }

    fun isNotPremium(): Boolean {
        return this != PREMIUM
    }

    fun isPlus(): Boolean {
        return this == PLUS
    }

    fun isPremium(): Boolean {
        return this == PREMIUM
    }

    fun isStart(): Boolean {
        return this == START
    }

    companion object {
        /**
         * Compares case-sensitively against both codes, so "EM_EVOLUTO" and "PLUS" both give PLUS.
         * "HYPE_MINORI" matches neither code of HYPE_MINORI and falls through to START.
         */
        operator fun get(type: String?): EnumAccountType {
            for (eTypeElement in values()) {
                if (eTypeElement.eMoneyType == type || eTypeElement.prettyType == type) {
                    return eTypeElement
                }
            }
            // Null and unknown strings also end here and give START rather than an exception.
            return START
        }
    }
}
