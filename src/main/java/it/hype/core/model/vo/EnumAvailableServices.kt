/*
 * Names services by fixed codes, and value returns each constant's own name unchanged.
 */
package it.hype.core.model.vo

/**
 * Renaming a constant changes its code, and valueOf matches a code only when its spelling and case
 * are exact.
 */
enum class EnumAvailableServices{
    SIMPLENSURANCE,
    CASH_DEPOSIT,
    BILLPAY_HYPE,
    MAVRAV_HYPE,
    SELLABOX_HYPE,
    PAGOPA,
    CASHBACK_HYPE,
    BITCOIN,
    INSURANCE_VEHICLE,
    SISAL_DEPOSIT,
    INCASSA_DEPOSIT,
    RICARICA_CARTA_3D_SECURE,
    MONEY_TRANSFER_INSTANT,
    CONTEST ,
    GIMMI5,
    SHOW_TRADING,
    DEPOSIT_ILLIMITY ,
    PIS_RECHARGE,
    RACCOLTA_QA_PROFILO,
    UTILITY_BILLS ,
    CHIUSURA_APP_WITH_MINORI,
    CREDIT_BOOST,
    LOANS_V2,
    MUTUI,
    WOLF;

    // The code the server lists the service under.
    val value: String get() = name
}
