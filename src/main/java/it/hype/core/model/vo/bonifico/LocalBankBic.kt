/*
 * Known banks keyed by BIC code, each with a display name; OTHER carries an empty BIC.
 */
package it.hype.core.model.vo.bonifico

enum class LocalBankBic(val bic: String, val bankName: String) {
    HYPE("HYEEIT22XXX", "Hype"),
    SELLA("SELBIT2BXXX", "Sella"),
    ILLIMITY("ITTPIT2MXXX", "Illimity"),
    OTHER("", "Other");

    val isHype: Boolean
        get() = this == HYPE

    val isSella: Boolean
        get() = this == SELLA

    val isIllimity: Boolean
        get() = this == ILLIMITY

    /**
     * Only four constants exist, so this holds just for OTHER.
     */
    val isOther: Boolean
        get() = this != HYPE && this != SELLA && this != ILLIMITY

    companion object {
        /**
         * Exact match on bic; a null or unknown code returns null, not OTHER.
         */
        operator fun invoke(bic: String?): LocalBankBic? {
            return values().firstOrNull { it.bic == bic }
        }
    }
}
