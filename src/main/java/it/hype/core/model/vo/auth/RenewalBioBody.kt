/*
 * Holds a device id and a password, both required strings with no defaults.
 */
package it.hype.core.model.vo.auth

data class RenewalBioBody(
    val deviceId: String,
    val password: String
)
