/*
 * Data holder for push token values; every field is nullable and defaults to null.
 */
package it.hype.app.notification

data class PushToken(
    val token: String? = null,
    val ibCode: String? = null,
    val oldToken: String? = null,
    val newToken: String? = null
)
