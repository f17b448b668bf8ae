/*
 * Holds one SDK withdrawal fee option as a local data class and keeps the SDK's snake_case field
 * names.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.AvailableFee

data class WrappedAvailableFee(
    val fee_per_byte: Long,
    val speed: Long,
    val min_time: Long,
    val max_time: Long,
    val absolute_fee: Long,
    val amount: Long
) {
    /**
     * Copies each SDK field in declaration order. WrappedAvailableWithdrawalFees calls this for
     * each fee option.
     */
    constructor(sdk: AvailableFee) : this(
        sdk.fee_per_byte,
        sdk.speed,
        sdk.min_time,
        sdk.max_time,
        sdk.absolute_fee,
        sdk.amount
    )
}
