/*
 * Holds a payment alias and an amount as one immutable value.
 */
package it.hype.core.model.vo.p2b

data class PayBody(
    val alias: String,
    val amount: Double
)
