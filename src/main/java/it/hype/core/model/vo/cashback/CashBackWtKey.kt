/*
 * Picks a cashback key per account type, and several account types share the START key.
 */
package it.hype.core.model.vo.cashback

import it.hype.core.oldcore.EnumAccountType

enum class CashBackWtKey {

    CASHBACK_PREMIUM_NEWIDENTITY,
    CASHBACK_NEXT_NEWIDENTITY,
    CASHBACK_PLUS_NEWIDENTITY,
    CASHBACK_START_NEWIDENTITY;

    companion object {
        /**
         * A when expression with no else branch, so each new account type needs its own branch
         * here before this compiles.
         */
        operator fun get(aType: EnumAccountType): CashBackWtKey {
            return when (aType) {
                // START, HYPE and HYPE_MINORI all resolve to CASHBACK_START_NEWIDENTITY.
                EnumAccountType.START -> CASHBACK_START_NEWIDENTITY
                EnumAccountType.HYPE -> CASHBACK_START_NEWIDENTITY
                EnumAccountType.HYPE_MINORI -> CASHBACK_START_NEWIDENTITY
                EnumAccountType.PLUS -> CASHBACK_PLUS_NEWIDENTITY
                EnumAccountType.NEXT -> CASHBACK_NEXT_NEWIDENTITY
                EnumAccountType.PREMIUM -> CASHBACK_PREMIUM_NEWIDENTITY
            }
        }
    }

}
