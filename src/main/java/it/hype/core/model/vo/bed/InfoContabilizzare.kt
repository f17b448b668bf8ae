/*
 * Pairs a title with an Action under a caller-given identifier; unlike in Icon, the Action here is
 * required.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class InfoContabilizzare(override val identifier: BEDIdentifierType,
                              @get:JvmName("getTitle") val title: String,
                              @get:JvmName("getAction") val action: Action) : BEDModel(identifier)
