/*
 * Holds a fast quote to send, clears the option totals in AutoInsuranceOptionStorage, and
 * recomputes an Option's prices from its guarantees and additionals.
 */
package it.hype.app.mvp.insurance.auto

import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.Option

var fastQuoteToSend: FastQuoteBean? = null

/**
 * With both totals cleared, populatePreventive falls back to the bean amount.
 */
fun cleanStorage() {
    AutoInsuranceOptionStorage.total_amount = null
    AutoInsuranceOptionStorage.total_amount_additional = null
    AutoInsuranceOptionStorage.index_bundle_to_refersh = null
}

fun Option.updatePrice() {
    // Sums the prices of guarantees and additionals, so 120.0 and 30.5 give 150.5.
    price = guarantees.plus(additionals).fold(initial = 0.0, operation = { acc, guaranteeBean -> acc + guaranteeBean.price })
    prettyPrice = ModelUtil.getFormattedAmount(price.toString().toBigDecimal()).toString()
    priceOriginal = guarantees.plus(additionals).fold(initial = 0.0, operation = { acc, guaranteeBean -> acc + guaranteeBean.priceOriginal })
    prettyPriceOriginal = ModelUtil.getFormattedAmount(priceOriginal.toString().toBigDecimal()).toString()
}
