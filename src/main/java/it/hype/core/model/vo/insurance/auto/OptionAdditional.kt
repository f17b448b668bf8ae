/*
 * Holds an additional option with text price and period.
 */
package it.hype.core.model.vo.insurance.auto

/**
 * Unlike Option, id defaults to -1 when omitted.
 */
data class OptionAdditional(
        val imageUri: String?,
        val title: String,
        val price: String,
        val period: String,
        val guarantees: MutableList<Guarantee>,
        var selected: Boolean,
        val id: Int = -1
)
