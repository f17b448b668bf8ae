/*
 * Holds an optional title, an Element list and a TrackObject, all null by default.
 */
package it.hype.core.model.vo.movement

import it.hype.core.model.vo.bed.TrackObject

data class MovementDetailBean(
        val title: String? = null,
        val elements: List<Element>? = null,
        val trackObject: TrackObject? = null

)
