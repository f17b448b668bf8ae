/*
 * Lists card advantage categories, with one check that groups the wolf entries.
 */
package it.hype.core.model.vo.nuovostartcard

enum class CardAdvantageType {
    HYPE_CARDS_ADVANTAGES,
    // PREMIUM
    PREMIUM_CARD_ADVANTAGES,
    // WOLF NEXT
    WOLF_NEXT_CARD_ADVANTAGES,
    // WOLF PREMIUM
    WOLF_PREMIUM_CARD_ADVANTAGES;

    /**
     * True only for the two WOLF entries; HYPE and PREMIUM go to else.
     */
    fun isWolfCardAdvantageType(): Boolean = when(this) {
        WOLF_NEXT_CARD_ADVANTAGES,
        WOLF_PREMIUM_CARD_ADVANTAGES -> true
        else -> false
    }
}
