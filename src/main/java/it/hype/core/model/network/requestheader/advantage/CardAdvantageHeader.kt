/*
 * Maps an account type to the card-advantage header string; START and NEW_START share the same
 * header, and the last three entries have no header.
 */
package it.hype.core.model.network.requestheader.advantage

import it.hype.core.oldcore.EnumAccountType

enum class CardAdvantageHeader(
    val header: String?,
    val type: EnumAccountType?
) {

    START("VANTAGGI-CARTA-START", EnumAccountType.START),
    NEW_START("VANTAGGI-CARTA-START", EnumAccountType.HYPE),
    PLUS("VANTAGGI-CARTA-PLUS", EnumAccountType.PLUS),
    NEXT("VANTAGGI-CARTA-NEXT", EnumAccountType.NEXT),
    PREMIUM(null, null),
    START_MINORI(null,null),
    BUSINESS(null,null);

    companion object {

        fun parseString(type: EnumAccountType): CardAdvantageHeader {
            for (h in values()) {
                if (h.type == type) {
                    return h
                }
            }

            // Reached for any type without a matching entry, such as PREMIUM or HYPE_MINORI,
            // because entries with a null type never equal the non-null argument; header is then
            // null.
            return BUSINESS
        }
    }
}
