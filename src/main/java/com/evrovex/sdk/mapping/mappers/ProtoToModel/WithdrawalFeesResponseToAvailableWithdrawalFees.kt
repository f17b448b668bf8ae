/*
 * Converts a withdrawal-fee response into AvailableWithdrawalFees. The top-level absolute fee,
 * amount and per-byte rate are copied as is, the optional transaction-speed sub-message is
 * unpacked with defaults, and each listed fee option becomes one AvailableFee.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.AvailableFee
import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees
import com.evrovex.sdk.models.wallet.TransactionSpeed
import com.evrovex.sdk.models.wallet.TransactionSpeedType

class WithdrawalFeesResponseToAvailableWithdrawalFees(
    container: Container
) : BaseMapper<ModelsV1.MsgRequestBtcWithdrawalFeesResponse, AvailableWithdrawalFees>(container) {

    override fun map(input: ModelsV1.MsgRequestBtcWithdrawalFeesResponse): AvailableWithdrawalFees {
        return AvailableWithdrawalFees(
            absoluteFees = input.absoluteFees,
            amount = input.amount,
            feePerByte = input.feePerByte,
            transactionSpeed = TransactionSpeed(
                type = input.transactionSpeed?.let {
                    // When transactionSpeed is null, the type falls back to UNKNOWN and both times
                    // fall back to 0L. A missing sub-message therefore gives a speed object with
                    // zero bounds rather than a null one.
                    TransactionSpeedType.initialize(it.type)
                } ?: TransactionSpeedType.UNKNOWN,
                minTime = input.transactionSpeed?.minTime ?: 0L,
                maxTime = input.transactionSpeed?.maxTime ?: 0L
            ),
            availableFees = input.availableFees.map {
                // Builds one AvailableFee per option in the same order, passing the same values
                // through its snake_case parameters.
                AvailableFee(
                    fee_per_byte = it.feePerByte,
                    speed = it.speed,
                    min_time = it.minTime,
                    max_time = it.maxTime,
                    absolute_fee = it.absoluteFee,
                    amount = it.amount
                )
            }
        )
    }
}
