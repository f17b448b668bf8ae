/*
 * Request body pairing a device identifier with a cryptPassword string.
 */
package it.hype.core.model.network.requestbody

data class BioParameter(
    val deviceId: String,
    val cryptPassword: String
)
