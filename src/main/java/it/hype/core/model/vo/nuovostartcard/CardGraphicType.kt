/*
 * Links each card graphic to its string code, with NONE as the fallback.
 */
package it.hype.core.model.vo.nuovostartcard

enum class CardGraphicType(val graphicCode : String) {

    START_STONE(graphicCode = "261"),
    START_NEW(graphicCode = "235"),
    START_ADECCO(graphicCode = "238"),
    START_SOCI(graphicCode = "240"),
    START_YOOX(graphicCode = "237"),
    PREMIUM_NEW(graphicCode = "260"),
    PREMIUM_OLD(graphicCode = "247"),
    NEXT(graphicCode = "253"),
    NEXT_WOLF(graphicCode = "262"),
    PREMIUM_WOLF(graphicCode = "263"),
    NONE(graphicCode = "-1");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose code equals the input
         * string; null or unmatched input, such as "999", yields NONE.
         */
        fun getGraphicType(graphicCode : String?) : CardGraphicType {
            CardGraphicType.values().forEach {
                if (it.graphicCode == graphicCode) return it
            }
            return NONE
        }
    }
}
