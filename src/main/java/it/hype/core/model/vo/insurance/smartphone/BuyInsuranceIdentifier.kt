/*
 * One identifier entry for a purchase; price, serialNumber, name and so are required, and the rest
 * default to null.
 */
package it.hype.core.model.vo.insurance.smartphone

import java.math.BigDecimal

class BuyInsuranceIdentifier(
    val price: BigDecimal,
    val serialNumber: String,
    val name: String,
    val so: String,
    val orderNumbe: String? = null,
    val sku: String? = null,
    val invoiceNumber: String? = null,
    val district: String? = null,
    val number: String? = null,
    val frameNumbe: String? = null
)
