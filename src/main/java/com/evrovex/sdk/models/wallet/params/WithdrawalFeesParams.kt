/*
 * Describes a withdrawal fee request as a destination address, amount and optional speed, built
 * only through three public constructors.
 */
package com.evrovex.sdk.models.wallet.params

import com.evrovex.sdk.models.wallet.TransactionSpeedType

/**
 * Private so the public constructors decide each default.
 */
data class WithdrawalFeesParams private constructor(
    @JvmField val speedType: TransactionSpeedType?,
    @JvmField val destAddress: String,
    @JvmField val amount: Long
) {
    // Address only: default speed, no amount
    constructor(destAddress: String) : this(TransactionSpeedType.SPEED_FIVE, destAddress, 0L)

    /**
     * No speed given, so speedType stays null.
     */
    constructor(destAddress: String, amount: Long) : this(null, destAddress, amount)

    /**
     * Speed comes last here, and passing null gives the same object as the two-argument form.
     */
    constructor(
        destAddress: String,
        amount: Long,
        speedType: TransactionSpeedType?
    ) : this(speedType, destAddress, amount)
}
