/*
 * Lists the error codes an Evrovex service can report, plus a catch-all UNKNOWN.
 * valueOfCaseInsensitive maps a raw code string to a constant by upper-casing it, and falls back
 * to UNKNOWN for any string that matches nothing.
 */
package com.evrovex.sdk.models.shared

/**
 * Represents Evrovex service's error codes
 *
 */

enum class EvrovexError {
    ASK_ALREADY_PAID,
    BID_ALREADY_PAID,
    BITHUSTLER_SERVICE_COULD_NOT_CREATE_SELLER,
    BTC,
    CARDS_LIMITS_EXCEEDED,
    CARDS_SERVICE_COULD_NOT_CREATE_PAYER,
    DUPLICATE_EMAIL_ADDRESS,
    DUST_ASK,
    DUST_TRANSACTION,
    EXTERNAL_SERVICE,
    FIAT_AMOUNT_TOO_LOW,
    INCONSISTENT_STATE,
    INCONSISTENT_TRANSACTION,
    INVALID_IBAN,
    INVALID_MESSAGE_SIGNATURE,
    INVALID_PAYMENT_METHOD,
    INVALID_TOKEN,
    MULTIPLE_SELL_METHODS,
    NO_SUCH3D_SECURE,
    NO_SUCH_SELL_METHOD,
    NO_SUCH_SELLER,
    NO_SUCH_WALLET,
    NO_SUCH_WITHDRAWAL_FEES_INFO,
    NOT_ENOUGH_BTC_AMOUNT,
    TRADE_EXPIRED,
    TRADING,
    TRADING_LIMITS_EXCEEDED,
    UNAVAILABLE_BTC_SUBSYSTEM,
    UNRECOVERABLE_ASK,
    UNRECOVERABLE_BID,
    UNSUPPORTED_PAYMENT_METHOD,
    WALLET_ALREADY_CREATED_WITH_DIFFERENT_KEYS,
    WALLET_ALREADY_OWNED_BY_ANOTHER_USER,
    GESTPAY_3D_SECURE_REQUIRED,
    CRYPTO_PROOF_EXPIRED,
    INVALID_CRYPTO_PROOF,
    BID_NOT_YET_PAID,
    CLIENT_SUPPORT_ACCEPTANCE_NOT_ACCEPTED,
    APP_IMPROVEMENT_ACCEPTANCE_NOT_ACCEPTED,

    /**
     * Fallback for any code string that matches no other constant.
     */
    UNKNOWN;

    companion object {

        /**
         * Transforms given [String] into [EvrovexError] entity
         *
         * @return Right [EvrovexError] entity parsed. [UNKNOWN] if value doesn't correspond to any entity in the enum
         */

        fun valueOfCaseInsensitive(value: String): EvrovexError {
            return try {
                // Upper-casing lets "trade_expired" resolve to TRADE_EXPIRED, and uppercase() uses
                // the invariant locale, so the result does not depend on the device locale.
                valueOf(value.uppercase())
            } catch (ignored: IllegalArgumentException) {
                // valueOf throws on an unmatched name, so this catch keeps that exception from
                // reaching callers.
                UNKNOWN
            }
        }
    }
}
