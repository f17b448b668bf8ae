/*
 * Pairs a device id with a crypt password for an authentication request.
 */
package it.hype.core.model.network.requestbody.authentication

data class BioParameter(
    val deviceId: String,
    val cryptPassword: String,
)
