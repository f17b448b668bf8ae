/*
 * An icon value and foreground color with an optional size and Action, both defaulting to null;
 * the identifier is always BEDIdentifierType.ICON.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class Icon(@get:JvmName("getValue") val value: String,
                @get:JvmName("getForegroundColor") val foregroundColor: String,
                @get:JvmName("getSize") val size: Int? = null,
                @get:JvmName("getAction") val action: Action? = null) : BEDModel(BEDIdentifierType.ICON)
