/*
 * Pairs a payment's start time, kept as text, with a numeric duration.
 */
package it.hype.core.model.vo.confirmpayment

data class TimePayment(val startingTime : String, val duration : Long)
