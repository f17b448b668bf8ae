/*
 * Titled row bound to an Action; icon defaults to null when omitted.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class DetailButtonROW(
    override val identifier: BEDIdentifierType,
    val title: String,
    val action: Action,
    val icon: String? = null
) : BEDModel(identifier)
