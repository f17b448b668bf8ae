/*
 * Wraps the SDK's withdrawal fee summary and turns each nested fee option into a
 * WrappedAvailableFee.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees

data class WrappedAvailableWithdrawalFees(
    val absoluteFees: Long,
    val amount: Long,
    val feePerByte: Long,
    val availableFees: ArrayList<WrappedAvailableFee>
) {
    /**
     * Copies the three totals directly. It builds the list by converting each SDK fee option in
     * its original order.
     */
    constructor(sdk: AvailableWithdrawalFees) : this(
        sdk.absoluteFees,
        sdk.amount,
        sdk.feePerByte,
        sdk.availableFees.map { WrappedAvailableFee(it) } as ArrayList<WrappedAvailableFee>
    )
}
