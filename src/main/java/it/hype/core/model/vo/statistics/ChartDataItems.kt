/*
 * Holds one category's total, its percentage and its movements, all nullable, with no Gson
 * annotations.
 */
package it.hype.core.model.vo.statistics

import it.hype.core.model.vo.movement.MovementElement

data class ChartDataItems(
    val categoryName: String?,
    val categoryId: Int?,
    val amount: Number?,
    val percentage: Number?,
    val movements: List<MovementElement>?
)
