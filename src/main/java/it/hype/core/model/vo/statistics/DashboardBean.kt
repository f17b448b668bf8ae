/*
 * Bundles one statistics dashboard: graphic and textual bank overviews, BED element lists, an
 * income/outcome section, a right element and a title.
 */
package it.hype.core.model.vo.statistics

import it.hype.core.model.vo.bed.BEDElement

/**
 * Only the textual, footer and income/outcome fields default to null; bedElements is nullable but
 * must still be passed.
 */
data class DashboardBean(
    val banksGraphicOverview: BanksGraphicOverview,
    val banksTextualOverview: List<BEDElement>? = null,
    val bedElements: List<BEDElement>?,
    val footerBedElements: List<BEDElement>? = null,
    val incomeOutcomeSection: IncomeOutcomeSection? = null,
    val right: BEDElement,
    val title: String
)
