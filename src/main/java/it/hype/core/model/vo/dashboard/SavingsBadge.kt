/*
 * Badge carrying a savings total already formatted as text.
 */
package it.hype.core.model.vo.dashboard

data class SavingsBadge(
    val savingsTotalAmount: String,
) : Badge
