/*
 * Holds disclaimer keys, grouped by area, as compile-time constants in a singleton object; since
 * they are const, each value is inlined where it is used, so changing one needs a rebuild of its
 * callers.
 */
package it.hype.app.model

object BEDisclaimer {
    /**
     * Authorizations
     */
    const val AUTH_BIOMETRIC = "AUTH_BIOMETRIC_NEWIDENTITY"
    /**
     * Differs from AUTH_FORCE_PAIR_DEVICE only by lacking the _NEWIDENTITY suffix, so the two keys
     * never compare equal.
     */
    const val AUTH_FORCE_PAIR_DEVICE_OLD = "AUTH_FORCE_PAIR_DEVICE"
    const val AUTH_FORCE_PAIR_DEVICE = "AUTH_FORCE_PAIR_DEVICE_NEWIDENTITY"
    const val AUTH_PAIR_DEVICE = "AUTH_PAIR_DEVICE_NEWIDENTITY"
    /**
     * PIS
     */
    const val UPGRADE_PIS_RECHARGE = "PIS_RECHARGE_UPGRADE"
    const val VERIFY_RECHARGE_CARD = "VERIFY_RECHARGE_CARD_NEWIDENTITY"
    /**
     * Money Transfer
     */
    const val MONEY_TRANSFER = "MONEY_TRANSFER_NEWIDENTITY"
    /**
     * PSD2
     */
    const val PIS_INACTIVE = "PIS_INACTIVE_NEWIDENTITY"
    const val AIS_INACTIVE = "AIS_INACTIVE_NEWIDENTITY"
    const val LOAN_PSD2 = "LOAN_PSD2_NEWIDENTITY"
    /**
     * OTHER
     */
    const val SISAL_DISCLAIMER = "SISAL_DISCLAIMER_NEWIDENTITY"
    const val ACCREDITO_STIPENDIO_START_DISCLAIMER = "ACCREDITO_STIPENDIO_START_DISCLAIMER_NEWIDENTITY"
}
