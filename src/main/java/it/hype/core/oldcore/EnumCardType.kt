/*
 * Lists card products by numeric string code; parseString needs an exact match, so "260" gives
 * MASTERCARD_PREMIUM.
 */
package it.hype.core.oldcore

enum class EnumCardType private constructor(val code: String) {
    HYPE_CARD_CODE("224"),
    PREMIUM_CODE("247"),
    NEXT_CODE("253"),
    MASTERCARD("261"),
    MASTERCARD_PREMIUM("260");

    companion object {
        fun parseString(`val`: String?): EnumCardType {
            // Null and unmatched codes both default to HYPE_CARD_CODE instead of failing.
            if (`val` == null) return HYPE_CARD_CODE
            for (eTypeElement in values()) {
                if (eTypeElement.code == `val`) {
                    return eTypeElement
                }
            }
            return HYPE_CARD_CODE
        }
    }
}
