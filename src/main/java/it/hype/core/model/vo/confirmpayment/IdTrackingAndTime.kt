/*
 * Pairs an optional tracking id with a TimePayment value.
 */
package it.hype.core.model.vo.confirmpayment

data class IdTrackingAndTime(
    val idTracking: String?,
    val time: TimePayment
)
