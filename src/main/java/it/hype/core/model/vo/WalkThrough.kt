package it.hype.core.model.vo

/**
 * The slides of one walkthrough, in order.
 */
typealias WalkThrough = List<WalkThroughSlide>
