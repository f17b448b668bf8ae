/*
 * Chooses the account-closure header from an account type plus a wolf flag. NEXT and PREMIUM get a
 * separate header when the flag is true, and START and START_MINORI share one header string.
 */
package it.hype.core.model.network.requestheader.chiusuraconto

import it.hype.core.oldcore.EnumAccountType

enum class ChiudiContoHeader(
    val header: String?,
    val type: EnumAccountType?,
    val isWolf: Boolean?
) {
    START("CHIUDI-CONTO-START", EnumAccountType.START, false),
    HYPE("CHIUDI-CONTO-HYPE", EnumAccountType.HYPE, false),
    START_MINORI("CHIUDI-CONTO-START", EnumAccountType.HYPE_MINORI, false),
    PLUS("CHIUDI-CONTO-PLUS", EnumAccountType.PLUS, false),
    NEXT("CHIUDI-CONTO-NEXT", EnumAccountType.NEXT, false),
    NEXT_WOLF("CHIUDI-CONTO-NEXT-WOLF", EnumAccountType.NEXT, true),
    PREMIUM("CHIUDI-CONTO-PREMIUM", EnumAccountType.PREMIUM, false),
    PREMIUM_WOLF("CHIUDI-CONTO-PREMIUM-WOLF", EnumAccountType.PREMIUM, true),
    BUSINESS(null, null, null);

    companion object {
        fun parseString(type: EnumAccountType, isWolf: Boolean): ChiudiContoHeader {
            for (h: ChiudiContoHeader in values()) {
                // Both fields must match: for example, (PREMIUM, true) gives PREMIUM_WOLF, while
                // (START, true) matches nothing, because only the NEXT and PREMIUM types have an
                // entry with isWolf true.
                if (h.type == type && h.isWolf == isWolf) {
                    return h
                }
            }

            // Fallback for any pair with no entry; its null type and flag never match, and its
            // header is null.
            return BUSINESS
        }
    }
}
