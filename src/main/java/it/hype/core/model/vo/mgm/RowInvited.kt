/*
 * Row with a title, one Left and several Right items; isInCard defaults to true.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.movement.Left
import it.hype.core.model.vo.movement.Right

data class RowInvited(
    val title: String? = null,
    val left: Left? = null,
    val right: List<Right>? = null,
    val isInCard: Boolean = true
)
