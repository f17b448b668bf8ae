/*
 * Maps server period strings to billing frequencies, each shown as a localized word.
 */
package it.hype.core.model.vo.insurance.auto

import android.content.Context
import it.hype.core.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

enum class PaymentFrequency(private val periodId: Int, val serverPeriod: String): KoinComponent {
    YEARLY(R.string.anno, "yearly"),
    MONTHLY(R.string.mese, "monthly");

    override fun toString(): String {
        // Needs Koin started with an Android Context; the label is looked up on every call.
        return get<Context>().getString(periodId)
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "weekly" or "Monthly" falls back to YEARLY.
         */
        fun paymentFreq(serverFrequency: String): PaymentFrequency {
            return PaymentFrequency.values()
                .firstOrNull { frequency -> frequency.serverPeriod == serverFrequency }
                ?: PaymentFrequency.YEARLY
        }
    }
}
