package it.hype.core.model.vo.insurance.auto

/**
 * An option the bundle list can select, by id.
 */
open class OptionSelectable(
    open val id: Int,
    open var selected: Boolean
)
