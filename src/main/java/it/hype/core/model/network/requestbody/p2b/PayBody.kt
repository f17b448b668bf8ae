/*
 * Groups an alias, amount, otp and requestId into one payment request body.
 */
package it.hype.core.model.network.requestbody.p2b

data class PayBody(
    val alias : String,

    val amount : Double,
    val otp: String,
    val requestId : String,

    )
