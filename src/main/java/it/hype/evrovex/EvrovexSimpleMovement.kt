/*
 * Wallet movement copied from the SDK's SimpleActivity, with type and status mapped through cast,
 * calendar fields derived from the timestamp, and ordering by id.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.SimpleActivity
import java.util.Calendar
import java.util.Locale

data class EvrovexSimpleMovement(
    val id: String,
    val type: EvrovexMovementType,
    val status: WrappedTransactionStatus,
    val timestamp: Long,
    val satoshi: Long,
    val fiatAmount: Float,
    val spendable: Boolean,
    val accelerated: Boolean
) : Comparable<EvrovexSimpleMovement> {
    constructor(sdkActivity: SimpleActivity) : this(
        sdkActivity.id, EvrovexMovementType.cast(sdkActivity.type),
        WrappedTransactionStatus.cast(sdkActivity.status),
        sdkActivity.timestamp, sdkActivity.satoshi, sdkActivity.fiatAmount,
        sdkActivity.spendable, sdkActivity.accelerated
    )

    /**
     * Built once, on the first read of day, month or year; MONTH is zero-based, so January gives
     * 0.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance(Locale.ITALY).apply { timeInMillis = timestamp } }
    val day: Int get() = calendar[Calendar.DAY_OF_YEAR]
    val month: Int get() = calendar[Calendar.MONTH]
    val year: Int get() = calendar[Calendar.YEAR]

    /**
     * Orders by id text only, so sorting does not follow time, and equal ids compare as 0 even
     * when other fields differ.
     */
    override fun compareTo(other: EvrovexSimpleMovement) = id.compareTo(other.id)

}
