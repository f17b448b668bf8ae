/*
 * Gathers guarantee fields through mutable properties, then build() turns them into a Guarantee;
 * unset text fields come out empty, never null.
 */
package it.hype.core.model.vo.insurance.auto

class GuaranteeBuilder {
    var code: String = ""
    var icon: String = ""
    var description: String = ""
    var prettyPrice: String = ""
    var plans: MutableList<Plan> = mutableListOf<Plan>()
    var help: MutableList<Help> = mutableListOf<Help>()
    var prettyPriceOriginal: String = ""
    var priceOriginal: Double = 0.0
    var price: Double = 0.0

    /**
     * The builder's own lists are handed over, so later edits to plans or help also show in the
     * built Guarantee.
     */
    fun build(): Guarantee = Guarantee(code, description, prettyPrice, plans, help, prettyPriceOriginal, priceOriginal, price, icon)
}
