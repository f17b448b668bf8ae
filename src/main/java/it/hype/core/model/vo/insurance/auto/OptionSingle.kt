/*
 * Display-ready option with text price and period; OptionSelectable gets its selected flag and
 * fixed id 0.
 */
package it.hype.core.model.vo.insurance.auto

data class OptionSingle(
    val imageUri: String?,
    val title: String?,
    val price: String?,
    val period: String?,
    val guarantees: List<Guarantee>,
    override var selected: Boolean
) : OptionSelectable(
    id = 0,
    selected = selected
)
