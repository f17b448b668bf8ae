/*
 * Request body carrying the email and password as two strings.
 */
package it.hype.core.model.network.requestbody

data class FirstStepParameter(
    val email: String,
    val password: String
)
