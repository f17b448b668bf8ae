/*
 * Purchase request that pairs a product group and option with an amount and a list of identifiers.
 */
package it.hype.core.model.vo.insurance.smartphone

import java.math.BigDecimal

class BuyInsuranceBody(
    val productGroup: Long,
    val productGroupOption: Long,
    val amount: BigDecimal,
    val identifiers: List<BuyInsuranceIdentifier>
)
