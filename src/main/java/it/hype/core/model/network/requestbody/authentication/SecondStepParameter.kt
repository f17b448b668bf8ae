/*
 * Pairs a session id with an OTP for the second authentication step.
 */
package it.hype.core.model.network.requestbody.authentication

data class SecondStepParameter(
    val sessionId: String,
    val otp: String,
)
