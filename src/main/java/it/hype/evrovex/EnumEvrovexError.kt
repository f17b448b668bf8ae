package it.hype.evrovex

import com.evrovex.sdk.models.shared.EvrovexError

/**
 * The first four entries carry no SDK code, so a non-null EvrovexError never maps to them.
 */
enum class EnumEvrovexError(private val sdkError: EvrovexError? = null) {
    SDK_TOO_OLD(),
    UNDER_MAINTENANCE(),
    UNAUTHORIZED(),
    MFA_REQUIRED(),
    INVALID_IBAN(EvrovexError.INVALID_IBAN),
    CRYPTO_PROOF_EXPIRED(EvrovexError.CRYPTO_PROOF_EXPIRED),
    INVALID_CRYPTO_PROOF(EvrovexError.INVALID_CRYPTO_PROOF),
    CARDS_SERVICE_COULD_NOT_CREATE_PAYER(EvrovexError.CARDS_SERVICE_COULD_NOT_CREATE_PAYER),
    DUPLICATE_EMAIL_ADDRESS(EvrovexError.DUPLICATE_EMAIL_ADDRESS),
    WALLET_ALREADY_OWNED_BY_ANOTHER_USER(EvrovexError.WALLET_ALREADY_OWNED_BY_ANOTHER_USER),
    CLIENT_SUPPORT_ACCEPTANCE_NOT_ACCEPTED(EvrovexError.CLIENT_SUPPORT_ACCEPTANCE_NOT_ACCEPTED),
    APP_IMPROVEMENT_ACCEPTANCE_NOT_ACCEPTED(EvrovexError.APP_IMPROVEMENT_ACCEPTANCE_NOT_ACCEPTED),
    INVALID_PAYMENT_METHOD(EvrovexError.INVALID_PAYMENT_METHOD),
    UNSUPPORTED_PAYMENT_METHOD(EvrovexError.UNSUPPORTED_PAYMENT_METHOD),
    TRADING_LIMITS_EXCEEDED(EvrovexError.TRADING_LIMITS_EXCEEDED),
    TRADE_EXPIRED(EvrovexError.TRADE_EXPIRED),
    BID_ALREADY_PAID(EvrovexError.BID_ALREADY_PAID),
    UNRECOVERABLE_BID(EvrovexError.UNRECOVERABLE_BID),
    FIAT_AMOUNT_TOO_LOW(EvrovexError.FIAT_AMOUNT_TOO_LOW),
    BID_NOT_YET_PAID(EvrovexError.BID_NOT_YET_PAID),
    NOT_ENOUGH_BTC_AMOUNT(EvrovexError.NOT_ENOUGH_BTC_AMOUNT),
    NO_SUCH_SELLER(EvrovexError.NO_SUCH_SELLER),
    NO_SUCH_WALLET(EvrovexError.NO_SUCH_WALLET),
    UNRECOVERABLE_ASK(EvrovexError.UNRECOVERABLE_ASK),
    ASK_ALREADY_PAID(EvrovexError.ASK_ALREADY_PAID),
    DUST_ASK(EvrovexError.DUST_ASK),
    DUST_TRANSACTION(EvrovexError.DUST_TRANSACTION),
    NO_SUCH_WITHDRAWAL_FEES_INFO(EvrovexError.NO_SUCH_WITHDRAWAL_FEES_INFO),
    INVALID_MESSAGE_SIGNATURE(EvrovexError.INVALID_MESSAGE_SIGNATURE),
    NOT_DETERMINED(EvrovexError.UNKNOWN);

    companion object {
        /**
         * Returns the first entry whose sdkError equals e, in declaration order. A null e matches
         * SDK_TOO_OLD, the first entry with a null code. EvrovexError.UNKNOWN and any code not
         * listed both give NOT_DETERMINED.
         */
        fun castEvrovexException(e: EvrovexError?): EnumEvrovexError {
            values().forEach {
                if (it.sdkError == e) {
                    return it
                }
            }
            return NOT_DETERMINED
        }
    }
}
