/*
 * Immutable value grouping a title, one Right item, and body and footer Element lists.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.Right

data class DashboardRewards(
    val title: String? = null,
    val right: Right? = null,
    val footer: List<Element>? = null,
    val body: List<Element>? = null
)
