/*
 * Request body pairing a sessionId with an otp value, both strings.
 */
package it.hype.core.model.network.requestbody

data class SecondStepParameter(
    val sessionId: String,
    val otp: String
)
