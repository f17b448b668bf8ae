/*
 * Pairs a device id with a plain password for an authentication request.
 */
package it.hype.core.model.network.requestbody.authentication

data class FastParameter(
    val deviceId: String,
    val password: String,
)
