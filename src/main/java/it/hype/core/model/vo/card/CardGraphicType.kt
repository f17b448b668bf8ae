/*
 * Maps a card graphic code string to a known graphic variant.
 */
package it.hype.core.model.vo.card

enum class CardGraphicType(val graphicCode: String) {
    START_STONE("261"),
    START_NEW("235"),
    START_ADECCO("238"),
    START_SOCI("240"),
    START_YOOX("237"),
    PREMIUM_NEW("260"),
    PREMIUM_OLD("247"),
    NONE("-1");

    companion object {
        /**
         * Linear search over values(); a null or unmatched code yields NONE.
         */
        fun getGraphicType(code: String?): CardGraphicType {
            return CardGraphicType.values().find { it.graphicCode == code } ?: CardGraphicType.NONE
        }
    }
}
