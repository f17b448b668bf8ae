/*
 * Deep-link destination tokens, each kept in action. There is no lookup helper here, so a raw
 * string must be compared with action directly; matching is case-sensitive and the tokens mix
 * camelCase, hyphens and underscores, so REFILLS matches refill and CENTRO_NOTIFICHE matches
 * notificationCenter.
 */
package it.hype.core.model.vo.splashscreen

enum class EnumDeepTarget(val action : String) {

    PAYMENTS("payments"),
    BILLS("bills"),
    PHONE_RECHARGE("phoneRecharge"),
    DEALS("deals"),
    REFILLS("refill"),
    CARDLIST("cardlist"),
    GOALS("goals"),
    MENU("menu"),
    PROFILE("profile"),
    CARD("card"),
    STATS("stats"),
    TRIGGERS("triggers"),
    CREDIT_BOOST("creditboost"),
    INSURANCE("insurance"),
    BITCOIN("bitcoin"),
    EVROVEX("evrovex"),
    INSURANCE_VEHICLE("insuranceVehicle"),
    CONTEST("contest"),
    CASHBACK("cashback"),
    MMH("mmh"),
    GIMMI5("gimmi5"),
    DEPOSITI("depositi"),
    UTILITY_BILLS("utility_bills"),
    X_FACTOR_CONTEST("x-factor-contest"),
    TRADING("trading"),
    CENTRO_NOTIFICHE("notificationCenter"),
    HELP("help"),
    WOLF_CONTENT("wolf-content"),
    WOLF_FEED("wolf-feed"),
    WOLF_OFFERTE("wolf-offerte"),
    LOANS("loans")



    ;

}
