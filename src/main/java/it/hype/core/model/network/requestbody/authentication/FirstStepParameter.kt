/*
 * Email and password parameters for the first authentication step.
 */
package it.hype.core.model.network.requestbody.authentication

data class FirstStepParameter(
    val email: String,
    val password: String,
)
