/*
 * Three look-back windows, each measured back from the current moment.
 */
package it.hype.core.model.vo.investments

import java.util.Calendar

enum class InvestmentTimePeriod {
    ONE_MONTH,
    SIX_MONTHS,
    ONE_YEAR;

    /**
     * Subtracts the window's months from now, then accepts only strictly later inputs, so future
     * dates also pass.
     */
    fun isInRange(input: Calendar) = Calendar.getInstance().also {
        when (this) {
            ONE_MONTH -> it.add(Calendar.MONTH, -1)
            SIX_MONTHS -> it.add(Calendar.MONTH, -6)
            ONE_YEAR -> it.add(Calendar.MONTH, -12)
        }
    } < input
}
