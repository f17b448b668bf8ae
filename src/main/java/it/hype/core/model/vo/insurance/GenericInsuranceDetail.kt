/*
 * Sealed base for insurance details; each subclass supplies title, price and expiry values.
 */
package it.hype.core.model.vo.insurance

sealed class GenericInsuranceDetail(
    open val title: String,
    open val price: String,
    open val expired: String,
    open val expiredDiff: Long
)
