/*
 * Pairs a speed tier with a minimum and maximum time bound.
 */
package com.evrovex.sdk.models.wallet

data class TransactionSpeed(
    @JvmField val type: TransactionSpeedType,
    @JvmField val minTime: Long,
    @JvmField val maxTime: Long
)
