/*
 * Maps raw deep-link parameter strings to constants. Lookup is exact and case-sensitive, so
 * sendP2P matches SENDP2P but sendp2p gives null.
 */
package it.hype.core.model.vo.splashscreen

enum class EnumDeepParam(val value : String) {

    MAV("mav"),
    RAV("rav"),
    BLANK("blank"),
    PRECOMPILED("precompiled"),
    PA_CBILL("pa-cbill"),
    PA("pagopa"),
    CBILL("cbill"),
    REQUEST_PHYSICAL("requestphysical"),
    CASHBACK("cashback"),
    SHOPID("shop"),
    INCASSA("incassa"),
    CARDS("cards"),
    BANK_ACCOUNT("bankaccount"),
    PREVENTIVES("preventives"),
    COMPLIANCE("compliance"),
    WT("wt"),
    BUYON("buyon"),
    CBDS("cbds"),
    SENDP2P("sendP2P"),
    REQUESTP2P("requestP2P"),
    P2B("p2b"),
    BILLS("bills"),
    LINK_BANK("linkBank"),
    HOMEBOX("homebox"),
    DOCUMENTS("documents"),
    MOVIMENTI("movimenti"),
    PERTE("perte"),
    /**
     * Matches an empty string, so get of empty text returns GENERIC rather than null.
     */
    GENERIC(""),
    AVVISI("avvisi"),
    PARTNER("partner"),

    ;

    companion object {
        /**
         * Scans in declaration order; null equals no value, so it returns null.
         */
        fun get(s: String?): EnumDeepParam? =
            values().firstOrNull { it.value == s }
    }

}
