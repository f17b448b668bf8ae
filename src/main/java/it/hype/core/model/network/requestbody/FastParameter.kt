/*
 * Request body carrying a device identifier together with a password.
 */
package it.hype.core.model.network.requestbody

data class FastParameter(
    val deviceId: String,
    val password: String
)
