/*
 * Row value shaped like RowInvited plus subtitle and downloadUrl; isInCard defaults to true, other
 * fields to null.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.movement.Left
import it.hype.core.model.vo.movement.Right

data class RowRewards(
    val title: String? = null,
    val subtitle: String? = null,
    val left: Left? = null,
    val right: List<Right>? = null,
    val isInCard: Boolean = true,
    val downloadUrl: String? = null
)
