/*
 * Holds one selectable option with its shown and numeric prices, payment period, provider,
 * guarantees and additional guarantees.
 */
package it.hype.core.model.vo.insurance.auto

/**
 * Passes id and selected up to OptionSelectable; both prices default to 0.0 and additionals to an
 * empty list.
 */
data class Option(
        override val id: Int,
        val idServer: String? = null,
        val imageUri: String? = null,
        val title: String? = null,
        var prettyPrice: String?,
        var prettyPriceOriginal: String?,
        var priceOriginal: Double = 0.0,
        var price: Double = 0.0,
        val period: PaymentFrequency?,
        val provider: ProviderBean?,
        val guarantees: MutableList<Guarantee>,
        val additionals: MutableList<Guarantee> = arrayListOf(),
        override var selected: Boolean,
        var code: String
) : OptionSelectable(id, selected)
