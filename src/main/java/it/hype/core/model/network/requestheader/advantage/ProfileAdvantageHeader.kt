/*
 * Maps an account type to the profile-advantage header string. START and NEW_START share one
 * header, while HYPE_MINORI and PREMIUM each get their own header.
 */
package it.hype.core.model.network.requestheader.advantage

import it.hype.core.oldcore.EnumAccountType

enum class ProfileAdvantageHeader(
    val header: String?,
    val type: EnumAccountType?
) {
    START("VANTAGGI-START", EnumAccountType.START),
    NEW_START("VANTAGGI-START", EnumAccountType.HYPE),
    START_MINORI("VANTAGGI-MINORI", EnumAccountType.HYPE_MINORI),
    PLUS("VANTAGGI-PLUS", EnumAccountType.PLUS),
    NEXT("VANTAGGI-NEXT", EnumAccountType.NEXT),
    PREMIUM("VANTAGGI-PREMIUM", EnumAccountType.PREMIUM),
    BUSINESS(null, null);

    companion object {

        fun parseString(type: EnumAccountType): ProfileAdvantageHeader {
            // Scans in declaration order and returns the first entry whose type equals the
            // argument.
            for (h in values()) {
                if (h.type == type) {
                    return h
                }
            }

            // Fallback for any type with no entry; BUSINESS has a null header and a null type, so
            // callers read a null header.
            return BUSINESS
        }
    }
}
