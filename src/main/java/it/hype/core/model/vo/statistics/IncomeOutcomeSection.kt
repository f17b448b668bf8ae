/*
 * Income/outcome summary texts with nullable integer account ids and a disclaimer defaulting to
 * null.
 */
package it.hype.core.model.vo.statistics

data class IncomeOutcomeSection(
    val title: String,
    val income: String,
    val outcome: String,
    val psd2AccountIds: List<Int>?,
    val incomeOutcomeDisclaimer: String? = null
)
