/*
 * Holds an optional title and an optional Action, both defaulting to null.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.movement.Action

data class VediTutti(
    val title: String? = null,
    val action: Action? = null,
)
