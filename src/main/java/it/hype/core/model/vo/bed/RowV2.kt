/*
 * Describes one row as a BEDModel whose identifier is always ROW_V2, holding optional left models,
 * center and right parts, an action and two flags.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

/**
 * Only quickActionKey has no default, so every construction must pass it, even if as null.
 */
data class RowV2(
    val left: List<BEDModel>? = null,
    val center: CenterRow? = null,
    val contabilized: Boolean? = null,
    val right: RightRow? = null,
    val action: Action? = null,
    val future: Boolean = false,
    val isCreditBoost: Boolean = false,
    val quickActionKey: String?
) : BEDModel(BEDIdentifierType.ROW_V2)
